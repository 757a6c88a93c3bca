// Stand-in for the listener of the same name in the com.lidong.pdf viewer library (served by no registry).
package com.lidong.pdf.listener;

public interface OnLoadCompleteListener {
    void loadComplete(int nbPages);
}

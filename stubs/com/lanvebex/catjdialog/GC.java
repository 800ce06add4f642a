// Stand-in for the host (dialog framework of the SDM web client): grid constraints of a child in its frame.
package com.lanvebex.catjdialog;

public class GC {
    public GC(int iColumn, int iRow, int iWidth, int iHeight, int iColumnAttach, int iRowAttach) {
    }
}

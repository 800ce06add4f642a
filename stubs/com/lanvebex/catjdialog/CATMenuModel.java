// Stand-in for the host (dialog framework of the SDM web client): a contextual menu.
package com.lanvebex.catjdialog;

public class CATMenuModel {
}

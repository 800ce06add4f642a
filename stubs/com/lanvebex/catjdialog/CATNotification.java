// Stand-in for the host (dialog framework of the SDM web client): the event a callback is called on.
package com.lanvebex.catjdialog;

public class CATNotification {
}

// Stand-in for the host (dialog controllers of the SDM web client): base of a dialog's controller.
package com.lanvebex.pprnblcabase.controller;

import com.lanvebex.catjdialog.CATDialog;
import com.lanvebex.catjdialog.CATDocumentManager;
import com.lanvebex.catjdialog.CATNotification;
import com.lanvebex.enovwebsrvr.ews0infra.interfaces.ENOVIDataObject;
import com.lanvebex.enovwebsrvr.ews0infra.interfaces.ENOVILogonToken;
import com.lanvebex.pprnblcabase.utils.LCAJDialogUtils;

import java.lang.reflect.Field;

public class LCABaseDialogController {
    protected Object _document;
    private CATDialog _father;

    /** The framework's part: keeps the object the dialog opens on, creates the dialog's widgets, stacks the dialog. */
    public void onCreate(CATDialog iFather, CATNotification iNotification, Object iData) {
        _father = iFather;
        _document = iData;
        Field[] fields = getClass().getFields();
        try {
            for (int i = 0; i < fields.length; i++) {
                Class type = fields[i].getType();
                if (CATDialog.class.isAssignableFrom(type) && fields[i].get(this) == null)
                    fields[i].set(this, type.getConstructor(CATDialog.class, String.class).newInstance(iFather, fields[i].getName()));
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        CATDocumentManager.getDocumentManager(iFather).stack(this);
    }

    public ENOVIDataObject getDataObject(Object iObject) {
        return (ENOVIDataObject) iObject;
    }

    /** A parameter of the object the dialog opens on, e.g. the work item's OID. */
    public Object getParameter(String iName) {
        return getDataObject(_document).getAttrValue(iName);
    }

    public ENOVILogonToken getLogonToken() {
        return LCAJDialogUtils.getLogonToken(_father);
    }

    public void unstack() {
        CATDocumentManager.getDocumentManager(_father).unstack();
    }
}

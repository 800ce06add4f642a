// Stand-in for the host (Galaxia workflow engine): the input objects of work items and the PLM objects behind them.
package ca.galaxia.epm.relation;

import ca.galaxia.GalException;

import com.lanvebex.enovwebsrvr.ews0infra.interfaces.ENOVIDataObject;
import com.lanvebex.enovwebsrvr.ews0infra.interfaces.ENOVILogonToken;

import java.util.HashMap;
import java.util.Vector;

public class GalIORelCore {
    private static GalIORelCore _instance = new GalIORelCore();
    private static HashMap _realObjects = new HashMap();
    private HashMap _inputs = new HashMap();

    public static GalIORelCore getInstance() {
        return _instance;
    }

    /** Makes iInput an input of the work item, with the PLM objects behind it. */
    public void addInputObject(ENOVIDataObject iWorkItem, ENOVIDataObject iInput, ENOVIDataObject[] iRealObjects) {
        Vector inputs = (Vector) _inputs.get(iWorkItem);
        if (inputs == null) {
            inputs = new Vector();
            _inputs.put(iWorkItem, inputs);
        }
        inputs.add(iInput);
        _realObjects.put(iInput, iRealObjects);
    }

    public ENOVIDataObject[] getInputObject(ENOVIDataObject iWorkItem, ENOVILogonToken iToken) {
        Vector inputs = (Vector) _inputs.get(iWorkItem);
        return (inputs == null) ? null : (ENOVIDataObject[]) inputs.toArray(new ENOVIDataObject[0]);
    }

    public static ENOVIDataObject[] getRealIOObject(ENOVIDataObject iInput, ENOVILogonToken iToken) throws GalException {
        ENOVIDataObject[] realObjects = (ENOVIDataObject[]) _realObjects.get(iInput);
        if (realObjects == null)
            throw new GalException("No PLM object behind input " + iInput);
        return realObjects;
    }
}

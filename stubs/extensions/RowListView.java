// Stand-in for the app's list view extension: shows rows of (icon, text, key). Picking the row at
// SelectionIndex (1-based) fires AfterPicking; GetRow returns the row at a 1-based index.
package extensions;

import com.google.appinventor.components.runtime.AndroidViewComponent;
import com.google.appinventor.components.runtime.Form;
import com.google.appinventor.components.runtime.util.YailList;

public class RowListView extends AndroidViewComponent {
    private YailList elements = new YailList();
    private int selectionIndex;

    public RowListView(Form form) {
        super(form);
    }

    public YailList Elements() {
        return elements;
    }

    public void Elements(YailList rows) {
        elements = rows;
    }

    public int SelectionIndex() {
        return selectionIndex;
    }

    public void SelectionIndex(int index) {
        selectionIndex = index;
    }

    public void AfterPicking() {
        form.dispatchEvent(this, "AfterPicking");
    }

    public Object GetRow(int index) {
        return elements.get(index - 1);
    }
}

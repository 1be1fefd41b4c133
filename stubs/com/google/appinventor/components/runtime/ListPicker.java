// Stand-in for App Inventor's ListPicker: offers its Elements; picking the one at SelectionIndex
// (1-based) makes it the Selection, and AfterPicking fires.
package com.google.appinventor.components.runtime;

import com.google.appinventor.components.runtime.util.YailList;

public class ListPicker extends AndroidViewComponent {
    private YailList elements = new YailList();
    private String selection = "";

    public ListPicker(Form form) {
        super(form);
    }

    public YailList Elements() {
        return elements;
    }

    public void Elements(YailList elements) {
        this.elements = elements;
    }

    public String Selection() {
        return selection;
    }

    public void SelectionIndex(int index) {
        selection = index >= 1 && index <= elements.size() ? String.valueOf(elements.get(index - 1)) : "";
    }

    public void AfterPicking() {
        form.dispatchEvent(this, "AfterPicking");
    }
}

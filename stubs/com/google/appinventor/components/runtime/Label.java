// Stand-in for App Inventor's Label: its Text (and Visible) are those of AndroidViewComponent.
package com.google.appinventor.components.runtime;

public class Label extends AndroidViewComponent {
    public Label(Form form) {
        super(form);
    }
}

// Stand-in for App Inventor's TextBox: its Text (and Visible) are those of AndroidViewComponent.
package com.google.appinventor.components.runtime;

public class TextBox extends AndroidViewComponent {
    public TextBox(Form form) {
        super(form);
    }
}

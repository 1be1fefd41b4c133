// Stand-in for App Inventor's Button: a tap fires its Click event.
package com.google.appinventor.components.runtime;

public class Button extends AndroidViewComponent {
    public Button(Form form) {
        super(form);
    }

    public void Click() {
        form.dispatchEvent(this, "Click");
    }
}

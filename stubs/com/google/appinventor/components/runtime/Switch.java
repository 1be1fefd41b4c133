// Stand-in for App Inventor's Switch: On is whether it is switched on.
package com.google.appinventor.components.runtime;

public class Switch extends AndroidViewComponent {
    private boolean on;

    public Switch(Form form) {
        super(form);
    }

    public boolean On() {
        return on;
    }

    public void On(boolean on) {
        this.on = on;
    }
}

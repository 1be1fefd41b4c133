// Stand-in for App Inventor's AndroidViewComponent: a visible component of a form, with the Text and
// Visible that the screen's text boxes, labels and pickers show.
package com.google.appinventor.components.runtime;

public abstract class AndroidViewComponent {
    protected final Form form;
    private String text = "";
    private boolean visible = true;

    protected AndroidViewComponent(Form form) {
        this.form = form;
    }

    public String Text() {
        return text;
    }

    public void Text(String text) {
        this.text = text;
    }

    public boolean Visible() {
        return visible;
    }

    public void Visible(boolean visible) {
        this.visible = visible;
    }
}

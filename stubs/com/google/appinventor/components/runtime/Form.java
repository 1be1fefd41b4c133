// Stand-in for App Inventor's Form, the base of every screen: plain Java, not an Android Activity.
// It holds the screen's component and global environments, is the active form once created, runs
// the screen's $define and then its Initialize event, hands each component event to the screen by
// the component's name, and shows a runtime error from an event handler as an alert.
package com.google.appinventor.components.runtime;

import com.google.appinventor.components.runtime.errors.YailRuntimeError;

import java.util.HashMap;
import java.util.Map;

public abstract class Form {
    private static Form activeForm;

    /** Components and event handlers, by name. */
    public final Map<Object, Object> environment = new HashMap<>();
    /** Global variables, by name. */
    public final Map<Object, Object> globals = new HashMap<>();

    public static Form getActiveForm() {
        return activeForm;
    }

    /** Creates the screen as the device does when it is opened. */
    public void onCreate() {
        activeForm = this;
        $define();
        dispatchEvent(this, "Initialize");
    }

    /** Adds the screen's components, globals and event handlers to its environments. */
    public abstract void $define();

    /** Fires a component's event: the screen runs the handler bound for the component's name. */
    public void dispatchEvent(Object component, String eventName) {
        Object name = environment.entrySet().stream().filter(entry -> entry.getValue() == component)
                .findFirst().orElseThrow().getKey();
        dispatchEvent(component, (String) name, eventName, new Object[0]);
    }

    public abstract boolean dispatchEvent(Object component, String componentName, String eventName, Object[] args);

    /** Shows a runtime error of a handler as an alert; any other failure goes on up. */
    public void processException(Throwable e) {
        if (!(e instanceof YailRuntimeError)) {
            throw e instanceof RuntimeException ? (RuntimeException) e : new IllegalStateException(e);
        }
        new Notifier().ShowAlert(((YailRuntimeError) e).getErrorType() + ": " + e.getMessage());
    }
}

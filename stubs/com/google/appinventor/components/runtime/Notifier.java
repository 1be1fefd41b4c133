// Stand-in for App Inventor's Notifier: an alert is printed on the phone's output as it happens.
package com.google.appinventor.components.runtime;

public class Notifier {
    public void ShowAlert(String notice) {
        System.out.println("Alert: " + notice);
    }
}

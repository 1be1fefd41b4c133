// Stand-in for the app's animator extension: no screen to draw on, so an animation only leaves its
// end state; "FadeIn" leaves the component visible.
package extensions;

import com.google.appinventor.components.runtime.AndroidViewComponent;

public class Animator {
    public void Animate(int delay, Object component, String animation, int repeat, int duration, int interpolator) {
        if (animation.equals("FadeIn")) {
            ((AndroidViewComponent) component).Visible(true);
        }
    }
}

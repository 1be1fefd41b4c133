// Stand-in for the phone: creates Screen1 as the device does, then reads a user's actions from
// standard input, one a line: "Name.Prop value" types or sets ("Name.Prop " with nothing after the
// space clears), "Name.Prop" prints what the screen shows, "Name.Click" taps, "Name.Pick N" picks row N of a list picker or list view.
package phone;

import com.google.youngandroid.runtime;

import gnu.lists.LList;

import io.zaldatec.emrecanerjan.Caloriedex131_bannerok.Screen1;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

public final class Phone {
    public static void main(String[] args) throws IOException {
        new Screen1().onCreate();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line = in.readLine(); line != null; line = in.readLine()) {
            String[] words = line.split(" ", 2);
            String[] target = words[0].split("\\.", 2);
            if (target[1].equals("Click")) {
                runtime.callComponentMethod(target[0], "Click", LList.Empty, LList.Empty);
            } else if (target[1].equals("Pick")) {
                runtime.setAndCoerceProperty$Ex(target[0], "SelectionIndex", words[1], "number");
                runtime.callComponentMethod(target[0], "AfterPicking", LList.Empty, LList.Empty);
            } else if (words.length > 1) {
                runtime.setAndCoerceProperty$Ex(target[0], target[1], words[1], "any");
            } else {
                System.out.println(line + " = " + runtime.getDisplayRepresentation(runtime.getProperty$1(target[0], target[1])));
            }
        }
    }
}

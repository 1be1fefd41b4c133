package io.zaldatec.emrecanerjan.Caloriedex131_bannerok;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.appinventor.components.runtime.TinyDB;
import com.google.appinventor.components.runtime.util.YailDictionary;
import com.google.appinventor.components.runtime.util.YailList;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;

import org.junit.Before;
import org.junit.Test;

import phone.Phone;

/** Each test starts Screen1 on the phone, types lines to it and reads what it prints. */
public class Screen1Test {
    static final String PICK_RUNNING = "SearchBox.Text Running\nSearchButton.Click\nActivityPicker.Pick 1";
    static final String RUNNING_70_KG = PICK_RUNNING + "\nWeightBox.Text 70\nDurationBox.Text 30\nCalculateButton.Click";

    @Before
    public void clearStorage() {
        new TinyDB().ClearAll();
    }

    static String run(String... lines) throws Exception {
        InputStream in = System.in;
        PrintStream out = System.out;
        ByteArrayOutputStream shown = new ByteArrayOutputStream();
        System.setIn(new ByteArrayInputStream(String.join("\n", lines).getBytes(StandardCharsets.UTF_8)));
        System.setOut(new PrintStream(shown, true, StandardCharsets.UTF_8));
        try {
            Phone.main(new String[0]);
        } finally {
            System.setIn(in);
            System.setOut(out);
        }
        return shown.toString(StandardCharsets.UTF_8);
    }

    static void storeHistory(Object... keysAndValues) {
        YailDictionary history = new YailDictionary();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            history.put(keysAndValues[i], keysAndValues[i + 1]);
        }
        new TinyDB().StoreValue("history", history);
    }

    @Test
    public void startShowsTheStoredHistoryAsRows() throws Exception {
        storeHistory("01/12/2026 10:00:00 Running", YailList.makeList(360L, "Running", "30"),
                "02/12/2026 11:00:00 Yoga", YailList.makeList(184L, "Yoga", "60"));
        assertEquals("HistoryList.Elements = ((burning.png 360 calories burned 01/12/2026 10:00:00 Running)"
                + " (burning.png 184 calories burned 02/12/2026 11:00:00 Yoga))\n", run("HistoryList.Elements"));
    }

    @Test
    public void startWithNothingStoredShowsNoRows() throws Exception {
        assertEquals("HistoryList.Elements = ()\n", run("HistoryList.Elements"));
    }

    @Test
    public void searchOffersTheActivityOfThatName() throws Exception {
        assertEquals("ActivityPicker.Elements = (Running)\nActivityPicker.Elements = ()\n",
                run("SearchBox.Text Running", "SearchButton.Click", "ActivityPicker.Elements",
                        "SearchBox.Text skating", "SearchButton.Click", "ActivityPicker.Elements"));
    }

    @Test
    public void calculateShowsTheRoundedCaloriesInMinutesOrHours() throws Exception {
        assertEquals("ResultLabel.Visible = false\nResultLabel.Text = 360\nResultLabel.Visible = true\n"
                + "ResultLabel.Text = 360\n", run("ResultLabel.Visible", RUNNING_70_KG, "ResultLabel.Text",
                "ResultLabel.Visible", "ResultLabel.Text 0", "UnitSwitch.On true", "DurationBox.Text 0.5",
                "CalculateButton.Click", "ResultLabel.Text"));
    }

    @Test
    public void calculateStopsOnAnEmptyFieldAndAlertsOnAWeightThatIsNoNumber() throws Exception {
        assertEquals("ResultLabel.Text = \n",
                run("WeightBox.Text 70", "DurationBox.Text 30", "CalculateButton.Click", "ResultLabel.Text"));
        assertEquals("ResultLabel.Text = 360\n", run(RUNNING_70_KG, "DurationBox.Text 60", "WeightBox.Text ",
                "CalculateButton.Click", "WeightBox.Text 70", "DurationBox.Text ", "CalculateButton.Click",
                "ResultLabel.Text"));
        assertEquals("Alert: Bad arguments to *: The operation * cannot accept the arguments: , [heavy], [1]\n"
                + "ResultLabel.Text = \n", run(PICK_RUNNING, "WeightBox.Text heavy", "DurationBox.Text 30",
                "CalculateButton.Click", "ResultLabel.Text"));
    }
}

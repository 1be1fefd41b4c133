/*
 * Drives Screen1 end to end through Phone.main: run feeds lines on standard input and returns what
 * was printed. A line naming Component.Property prints its value, a line with a value after it
 * sets that value, and a Component.Event line fires the event. TinyDB's storage lasts for the
 * whole process, so clearStorage empties it before each test, while a second run in one test
 * checks that saved history is read again. storeHistory seeds the stored dictionary, and savedNow
 * hides the save times so outputs can be compared exactly.
 */
package io.zaldatec.emrecanerjan.Caloriedex131_bannerok;

import static org.junit.Assert.assertEquals;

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
    /**
     * The search finds Running, the picker's only element, which Pick 1 then selects.
     */
    static final String PICK_RUNNING = "SearchBox.Text Running\nSearchButton.Click\nActivityPicker.Pick 1";
    /**
     * 9.8 x 3.5 x 70 x 30 / 200 = 360.15, shown as 360.
     */
    static final String RUNNING_70_KG = PICK_RUNNING + "\nWeightBox.Text 70\nDurationBox.Text 30\nCalculateButton.Click";

    /**
     * The second save keeps the weight of 70 and uses Yoga's MET of 2.5 for 60 minutes: 2.5 x 3.5
     * x 70 x 60 / 200 = 183.75, rounded to 184.
     */
    static final String SAVE_RUNNING_AND_YOGA = RUNNING_70_KG + "\nSaveButton.Click\nSearchBox.Text yoga\n"
            + "SearchButton.Click\nActivityPicker.Pick 1\nDurationBox.Text 60\nCalculateButton.Click\nSaveButton.Click";
    /**
     * The rows follow the order of saving, and NOW stands where savedNow replaced each save's date
     * and time.
     */
    static final String BOTH_ROWS = "HistoryList.Elements = ((burning.png 360 calories burned NOW Running)"
            + " (burning.png 184 calories burned NOW Yoga))\n";

    @Before
    public void clearStorage() {
        // TinyDB keeps its values in static storage, so without this a test would see history
        // saved by the one before.
        new TinyDB().ClearAll();
    }

    static String run(String... lines) throws Exception {
        // The real streams are kept and put back in finally, so a failing run does not leave later
        // tests reading or printing through the byte streams.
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

    /** The output with each date and time of a save as NOW. */
    static String savedNow(String output) {
        // Matches only the full dd/MM/yyyy HH:mm:ss form, so a stored key such as "01/12/2026
        // 08:00", with two spaces and no seconds, stays as it is.
        return output.replaceAll("\\d\\d/\\d\\d/\\d{4} \\d\\d:\\d\\d:\\d\\d", "NOW");
    }

    static void storeHistory(Object... keysAndValues) {
        YailDictionary history = new YailDictionary();
        // Arguments go in key, value pairs. An odd count fails on the missing value, and no
        // arguments store an empty dictionary.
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
        // Before the first calculation the label is hidden. The later part resets the text to 0,
        // switches UnitSwitch on and enters 0.5, which gives the same 360 as 30 minutes.
        assertEquals("ResultLabel.Visible = false\nResultLabel.Text = 360\nResultLabel.Visible = true\n"
                + "ResultLabel.Text = 360\n", run("ResultLabel.Visible", RUNNING_70_KG, "ResultLabel.Text",
                "ResultLabel.Visible", "ResultLabel.Text 0", "UnitSwitch.On true", "DurationBox.Text 0.5",
                "CalculateButton.Click", "ResultLabel.Text"));
    }

    @Test
    public void calculateStopsOnAnEmptyFieldAndAlertsOnAWeightThatIsNoNumber() throws Exception {
        // With no activity picked nothing is calculated, and the text stays empty.
        assertEquals("ResultLabel.Text = \n",
                run("WeightBox.Text 70", "DurationBox.Text 30", "CalculateButton.Click", "ResultLabel.Text"));
        // A blank weight, then a blank duration, each stop the calculation. Had either run, 60
        // minutes would have shown 720, but the 360 of the first calculation stays.
        assertEquals("ResultLabel.Text = 360\n", run(RUNNING_70_KG, "DurationBox.Text 60", "WeightBox.Text ",
                "CalculateButton.Click", "WeightBox.Text 70", "DurationBox.Text ", "CalculateButton.Click",
                "ResultLabel.Text"));
        // A weight that is no number fails inside *, and the runtime error becomes an alert
        // instead of stopping the screen.
        assertEquals("Alert: Bad arguments to *: The operation * cannot accept the arguments: , [heavy], [1]\n"
                + "ResultLabel.Text = \n", run(PICK_RUNNING, "WeightBox.Text heavy", "DurationBox.Text 30",
                "CalculateButton.Click", "ResultLabel.Text"));
    }

    @Test
    public void saveAddsARowAndANewScreenShowsTheRows() throws Exception {
        assertEquals(BOTH_ROWS, savedNow(run(SAVE_RUNNING_AND_YOGA, "HistoryList.Elements")));
        // A second run reads the same rows back from storage.
        assertEquals(BOTH_ROWS, savedNow(run("HistoryList.Elements")));
    }

    @Test
    public void pickingARowAlertsItsCaloriesActivityAndDuration() throws Exception {
        // Row 2 is the Yoga save, whose stored fields are 184, Yoga and the duration text 60.
        assertEquals("Alert: (184 Yoga 60)\n", run(SAVE_RUNNING_AND_YOGA, "HistoryList.Pick 2"));
    }

    @Test
    public void deleteRemovesThePickedEntryOnly() throws Exception {
        String yogaRow = "HistoryList.Elements = ((burning.png 184 calories burned NOW Yoga))\n";
        // Picking row 1 also fires AfterPicking, hence the alert before the delete.
        assertEquals("Alert: (360 Running 30)\n" + yogaRow, savedNow(run(SAVE_RUNNING_AND_YOGA, "HistoryList.Pick 1", "DeleteButton.Click",
                "HistoryList.Elements")));
        // The deletion was stored, so a new run sees only the Yoga row.
        assertEquals(yogaRow, savedNow(run("HistoryList.Elements")));
    }

    @Test
    public void firstSaveIntoAnEmptyHistoryShowsOneRow() throws Exception {
        // An empty stored dictionary makes the checks find no history, so the save takes the
        // branch that starts a new dictionary.
        storeHistory();
        assertEquals("HistoryList.Elements = ()\nHistoryList.Elements = ((burning.png 360 calories burned NOW Running))\n",
                savedNow(run("HistoryList.Elements", RUNNING_70_KG, "SaveButton.Click", "HistoryList.Elements")));
    }

    @Test
    public void aWeightRecordShowsAsAScaleRowAfterASave() throws Exception {
        // This entry's value is text rather than a list; after a save it shows as a scale.png row,
        // before the new burning.png row.
        storeHistory("01/12/2026  08:00", "72 kg");
        String shown = savedNow(run(RUNNING_70_KG, "SaveButton.Click", "HistoryList.Elements"));
        // substring drops whatever was printed before the first HistoryList line.
        assertEquals("HistoryList.Elements = ((scale.png 72 kg 01/12/2026  08:00)"
                + " (burning.png 360 calories burned NOW Running))\n", shown.substring(shown.indexOf("HistoryList")));
    }
}

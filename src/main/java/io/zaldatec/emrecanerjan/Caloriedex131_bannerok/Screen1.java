/*
 * Builds the screen's components and globals in $define, then routes each component event to the
 * handler registered under the name component$event. The handlers read and write component
 * properties by name through the YAIL runtime. They keep a history dictionary in TinyDB under the
 * tag "history": each key joins a save's date and time with the activity, and each value lists the
 * rounded calories, the activity and the duration text. Search and calculate both walk the global
 * activity list, while Initialize, Save and Delete rebuild HistoryList's rows from a dictionary.
 * Handlers that build lists make a fresh closure frame, so their temporary lists start empty on
 * every call.
 */
package io.zaldatec.emrecanerjan.Caloriedex131_bannerok;

import com.google.appinventor.components.runtime.Button;
import com.google.appinventor.components.runtime.Clock;
import com.google.appinventor.components.runtime.Form;
import com.google.appinventor.components.runtime.Label;
import com.google.appinventor.components.runtime.ListPicker;
import com.google.appinventor.components.runtime.Notifier;
import com.google.appinventor.components.runtime.Switch;
import com.google.appinventor.components.runtime.TextBox;
import com.google.appinventor.components.runtime.TinyDB;
import com.google.appinventor.components.runtime.util.YailList;
import com.google.youngandroid.runtime;

import extensions.Animator;
import extensions.RowListView;

import gnu.expr.ModuleMethod;
import gnu.lists.LList;
import gnu.lists.Pair;
import gnu.mapping.Procedure;
import gnu.mapping.Values;

import kawa.lib.strings;

/**
 * The app's one screen: search an activity, calculate the calories it burns, and keep a history of
 * the results in TinyDB. Its procedures run through the closure frames Screen1$frame0..4 and the
 * dispatch frame Screen1$frame.
 */
public class Screen1 extends Form {
    // The screen, its components and their properties and methods
    static final String Lit0 = "Screen1", Lit1 = "SearchBox", Lit2 = "SearchButton", Lit3 = "CalculateButton",
            Lit4 = "SaveButton", Lit5 = "DeleteButton", Lit6 = "Clock1", Lit44 = "TinyDB1", Lit69 = "UnitSwitch",
            Lit72 = "HistoryList", Lit167 = "Animator", Lit228 = "ResultLabel", Lit254 = "Notifier1",
            Lit354 = "DurationBox", Lit364 = "WeightBox", Lit367 = "ActivityPicker";
    /**
     * These names are looked up at run time, so each must match a property or method of the
     * component it is used with.
     */
    static final String Lit28 = "Elements", Lit29 = "Selection", Lit30 = "SelectionIndex", Lit31 = "StoreValue",
            Lit32 = "Now", Lit33 = "FormatDateTime", Lit40 = "Visible", Lit45 = "GetValue", Lit111 = "Text",
            Lit168 = "Animate", Lit255 = "ShowAlert", Lit369 = "On", Lit880 = "GetRow";
    // Globals: calories (unrounded), the search text, the chosen activity's MET, the activity list
    static final String Lit7 = "calories", Lit9 = "searchText", Lit10 = "activities", Lit12 = "met";
    // Event handlers, by component and event
    static final String Lit13 = "Screen1$Initialize", Lit14 = "SearchButton$Click",
            Lit15 = "ActivityPicker$AfterPicking", Lit16 = "CalculateButton$Click", Lit17 = "SaveButton$Click",
            Lit18 = "HistoryList$AfterPicking", Lit20 = "DeleteButton$Click";
    // Names of locals, for error texts, and of procedures
    static final String Lit78 = "item", Lit83 = "tempHistoryList", Lit84 = "value", Lit87 = "key",
            Lit161 = "proc", Lit822 = "tempActivityList", Lit881 = "elementIndex", Lit887 = "todaysActs",
            Lit892 = "number", Lit910 = "db_new_temp";
    // Types
    static final String Lit21 = "text", Lit22 = "number", Lit23 = "list", Lit24 = "any", Lit25 = "dictionary",
            Lit26 = "key", Lit27 = "component", Lit36 = "InstantInTime", Lit41 = "boolean";
    // Numbers: kcal = MET x 3.5 x kg x minutes / 200; Lit391 is the fade-in's duration in ms
    static final Long Lit8 = 0L, Lit79 = 1L, Lit81 = 2L, Lit19 = 3L, Lit371 = 1L, Lit845 = 60L, Lit218 = 200L,
            Lit391 = 500L;
    /**
     * With Running (MET 9.8), 70 kg and 30 minutes the formula gives 9.8 x 3.5 x 70 x 30 / 200 =
     * 360.15 kcal, which shows as 360 once rounded.
     */
    static final Double Lit836 = 3.5, Lit844 = 3.5;
    // Argument types of each call
    static final LList Lit80 = LList.list2(Lit23, Lit22), Lit82 = LList.list2(Lit23, Lit22),
            Lit85 = LList.list2(Lit23, Lit22), Lit819 = LList.list2(Lit23, Lit22), Lit823 = LList.list2(Lit23, Lit22),
            Lit827 = LList.list2(Lit23, Lit22), Lit829 = LList.list2(Lit23, Lit22), Lit889 = LList.list2(Lit23, Lit22),
            Lit893 = LList.list2(Lit23, Lit22), Lit908 = LList.list2(Lit23, Lit22), Lit909 = LList.list2(Lit23, Lit22),
            Lit917 = LList.list2(Lit23, Lit22), Lit918 = LList.list2(Lit23, Lit22), Lit922 = LList.list2(Lit23, Lit22),
            Lit995 = LList.list2(Lit23, Lit22), Lit996 = LList.list2(Lit23, Lit22), Lit997 = LList.list2(Lit23, Lit22),
            Lit1030 = LList.list2(Lit23, Lit22), Lit1031 = LList.list2(Lit23, Lit22),
            Lit1041 = LList.list2(Lit23, Lit22), Lit1042 = LList.list2(Lit23, Lit22),
            Lit1046 = LList.list2(Lit23, Lit22);
    static final LList Lit89 = LList.list2(Lit23, Lit24), Lit824 = LList.list2(Lit23, Lit24),
            Lit894 = LList.list2(Lit23, Lit24), Lit921 = LList.list2(Lit23, Lit24), Lit925 = LList.list2(Lit23, Lit24),
            Lit1000 = LList.list2(Lit23, Lit24), Lit1045 = LList.list2(Lit23, Lit24),
            Lit1049 = LList.list2(Lit23, Lit24);
    static final LList Lit88 = LList.list3(Lit24, Lit24, Lit24), Lit920 = LList.list3(Lit24, Lit24, Lit24),
            Lit924 = LList.list3(Lit24, Lit24, Lit24), Lit999 = LList.list3(Lit24, Lit24, Lit24),
            Lit1044 = LList.list3(Lit24, Lit24, Lit24), Lit1048 = LList.list3(Lit24, Lit24, Lit24);
    static final LList Lit86 = LList.list2(Lit21, Lit21), Lit919 = LList.list2(Lit21, Lit21),
            Lit923 = LList.list2(Lit21, Lit21), Lit998 = LList.list2(Lit21, Lit21), Lit1043 = LList.list2(Lit21, Lit21),
            Lit1047 = LList.list2(Lit21, Lit21), Lit37 = LList.list3(Lit21, Lit21, Lit21);
    static final LList Lit821 = LList.list2(Lit24, Lit24), Lit828 = LList.list2(Lit24, Lit24),
            Lit830 = LList.list2(Lit24, Lit24), Lit831 = LList.list2(Lit24, Lit24), Lit832 = LList.list2(Lit24, Lit24),
            Lit833 = LList.list2(Lit24, Lit24), Lit841 = LList.list2(Lit24, Lit24), Lit984 = LList.list2(Lit24, Lit24);
    static final LList Lit834 = LList.list2(Lit22, Lit22), Lit835 = LList.list2(Lit22, Lit22),
            Lit837 = LList.list2(Lit22, Lit22), Lit838 = LList.list2(Lit22, Lit22), Lit839 = LList.list2(Lit22, Lit22),
            Lit840 = LList.list2(Lit22, Lit22), Lit842 = LList.list2(Lit22, Lit22), Lit843 = LList.list2(Lit22, Lit22),
            Lit846 = LList.list2(Lit22, Lit22), Lit847 = LList.list2(Lit22, Lit22), Lit848 = LList.list2(Lit22, Lit22),
            Lit849 = LList.list2(Lit22, Lit22), Lit850 = LList.list2(Lit22, Lit22);
    /**
     * Lit890 and Lit34 type the (tag, value) arguments of TinyDB's GetValue and StoreValue, with
     * text first and any value second.
     */
    static final LList Lit890 = LList.list2(Lit21, Lit24), Lit983 = LList.list2(Lit21, Lit24),
            Lit985 = LList.list2(Lit21, Lit24), Lit34 = LList.list2(Lit21, Lit24);
    /**
     * Lit911 types the (key, dictionary, value) of set-pair in SaveButton$Click, and Lit38 types
     * the (dictionary, key) of delete-pair in DeleteButton$Click.
     */
    static final LList Lit891 = LList.list3(Lit26, Lit25, Lit24), Lit911 = LList.list3(Lit26, Lit25, Lit24),
            Lit1032 = LList.list3(Lit26, Lit25, Lit24), Lit38 = LList.list2(Lit25, Lit26);
    /**
     * Lit852 types the one number given to round, Lit888 the row index given to GetRow, Lit851 the
     * argument of ShowAlert, and Lit35 the (instant, pattern) of FormatDateTime.
     */
    static final LList Lit820 = LList.list1(Lit21), Lit851 = LList.list1(Lit21), Lit852 = LList.list1(Lit22),
            Lit888 = LList.list1(Lit22), Lit986 = LList.list1(Lit23), Lit35 = LList.list2(Lit36, Lit21);
    static final Pair Lit853 = LList.list1(Lit22);
    static {
        // chain4 and chain1 link five more types after Lit853's own pair, in place, so Lit853
        // heads a six-item list (number, component, text, number, number, number).
        LList.chain1(LList.chain4(Lit853, Lit27, Lit21, Lit22, Lit22), Lit22);
    }

    // Screen1's own procedures, run by its dispatch frame
    static final Screen1$frame frame = new Screen1$frame();
    /**
     * 4097 is Kawa's packed argument count, 1 + (1 << 12), meaning at least and at most one
     * argument; the others' 0 means none. Each selector picks a branch in Screen1$frame's match
     * and apply methods, so both places must change together.
     */
    static final ModuleMethod calculateIfPicked = new ModuleMethod(frame, 1, Lit161, 4097);
    static final ModuleMethod isCalorieFieldEmpty = new ModuleMethod(frame, 2, null, 0);
    static final ModuleMethod isDurationFieldEmpty = new ModuleMethod(frame, 3, null, 0);
    static final ModuleMethod isActivityUnselected = new ModuleMethod(frame, 4, null, 0);
    static final ModuleMethod isHistoryMissing = new ModuleMethod(frame, 5, null, 0);
    static final ModuleMethod isHistoryEmpty = new ModuleMethod(frame, 6, null, 0);
    static final ModuleMethod Screen1$Initialize = new ModuleMethod(frame, 7, Lit13, 0);
    static final ModuleMethod SearchButton$Click = new ModuleMethod(frame, 8, Lit14, 0);
    static final ModuleMethod ActivityPicker$AfterPicking = new ModuleMethod(frame, 9, Lit15, 0);
    static final ModuleMethod CalculateButton$Click = new ModuleMethod(frame, 10, Lit16, 0);
    static final ModuleMethod SaveButton$Click = new ModuleMethod(frame, 11, Lit17, 0);
    static final ModuleMethod HistoryList$AfterPicking = new ModuleMethod(frame, 12, Lit18, 0);
    static final ModuleMethod DeleteButton$Click = new ModuleMethod(frame, 13, Lit20, 0);

    @Override
    public void $define() {
        // The form registers itself first under the name Screen1. Form.dispatchEvent finds an
        // event's component name by looking up this same object, so Initialize can reach
        // Screen1$Initialize only once this is in place.
        runtime.addToCurrentFormEnvironment(Lit0, this);
        // calories and met start at 0; SaveButton$Click rounds calories when it stores it.
        runtime.addGlobalVarToCurrentFormEnvironment(Lit7, Lit8);
        runtime.addGlobalVarToCurrentFormEnvironment(Lit9, "");
        runtime.addGlobalVarToCurrentFormEnvironment(Lit12, Lit8);
        // Each activity is (lower-case name, display name, MET)
        runtime.addGlobalVarToCurrentFormEnvironment(Lit10, YailList.makeList(
                YailList.makeList("running", "Running", 9.8), YailList.makeList("walking", "Walking", 3.5),
                YailList.makeList("cycling", "Cycling", 7.5), YailList.makeList("swimming", "Swimming", 5.8),
                YailList.makeList("yoga", "Yoga", 2.5), YailList.makeList("dancing", "Dancing", 5.0)));
        runtime.addToCurrentFormEnvironment(Lit1, new TextBox(this));
        runtime.addToCurrentFormEnvironment(Lit2, new Button(this));
        runtime.addToCurrentFormEnvironment(Lit367, new ListPicker(this));
        // The picker's Text starts as a prompt, and ActivityPicker$AfterPicking replaces it with
        // the picked activity. SaveButton$Click uses this Text as the activity's name.
        runtime.setAndCoerceProperty$Ex(Lit367, Lit111, "Select activity", Lit21);
        runtime.addToCurrentFormEnvironment(Lit364, new TextBox(this));
        runtime.addToCurrentFormEnvironment(Lit354, new TextBox(this));
        runtime.addToCurrentFormEnvironment(Lit69, new Switch(this));
        runtime.addToCurrentFormEnvironment(Lit3, new Button(this));
        runtime.addToCurrentFormEnvironment(Lit228, new Label(this));
        // ResultLabel starts hidden; the test sees it as false at start and true after a
        // calculation.
        runtime.setAndCoerceProperty$Ex(Lit228, Lit40, Boolean.FALSE, Lit41);
        runtime.addToCurrentFormEnvironment(Lit4, new Button(this));
        // HistoryList is a RowListView: the handlers set its rows through Elements and read one
        // back with GetRow.
        runtime.addToCurrentFormEnvironment(Lit72, new RowListView(this));
        runtime.addToCurrentFormEnvironment(Lit5, new Button(this));
        // These four are built without the form. TinyDB's storage is static, so rows saved by an
        // earlier screen appear in a new one.
        runtime.addToCurrentFormEnvironment(Lit167, new Animator());
        runtime.addToCurrentFormEnvironment(Lit44, new TinyDB());
        runtime.addToCurrentFormEnvironment(Lit254, new Notifier());
        runtime.addToCurrentFormEnvironment(Lit6, new Clock());
        // Each handler is bound under a component$event name, the exact key dispatchEvent builds.
        // A renamed component or handler therefore stops its event without any error.
        runtime.addToCurrentFormEnvironment(Lit13, Screen1$Initialize);
        runtime.addToCurrentFormEnvironment(Lit14, SearchButton$Click);
        runtime.addToCurrentFormEnvironment(Lit15, ActivityPicker$AfterPicking);
        runtime.addToCurrentFormEnvironment(Lit16, CalculateButton$Click);
        runtime.addToCurrentFormEnvironment(Lit17, SaveButton$Click);
        runtime.addToCurrentFormEnvironment(Lit18, HistoryList$AfterPicking);
        runtime.addToCurrentFormEnvironment(Lit20, DeleteButton$Click);
    }

    /**
     * Runs the handler bound as component$event, if there is one; a runtime error in it is shown as
     * an alert.
     */
    @Override
    public boolean dispatchEvent(Object component, String componentName, String eventName, Object[] args) {
        // Lookup is by name only, e.g. a Click of SaveButton looks up "SaveButton$Click"; the
        // component object itself is not checked.
        Object handler = runtime.lookupInCurrentFormEnvironment(componentName + "$" + eventName);
        // An event with no bound handler is not an error; returning false only reports it as
        // unhandled.
        if (handler == null) {
            return false;
        }
        try {
            ((Procedure) handler).applyN(args);
            return true;
        } catch (Throwable e) {
            // processException turns a YailRuntimeError, such as the bad-argument error of a
            // weight that is no number, into an alert. It rethrows anything else, so only runtime
            // errors are absorbed here.
            processException(e);
            return false;
        }
    }

    static Object makeList() {
        // Returns a new empty YAIL list on each call, so every rebuild of rows or results starts
        // from nothing.
        return runtime.callYailPrimitive(runtime.make$Mnyail$Mnlist, LList.Empty, LList.Empty, "make a list");
    }

    static Object makeDictionary() {
        return runtime.callYailPrimitive(runtime.make$Mnyail$Mndictionary, LList.Empty, LList.Empty, "make a dictionary");
    }

    static Object storedHistory() {
        // When the tag was never stored, GetValue returns its second argument, the text "empty",
        // instead of a dictionary.
        return runtime.callComponentMethod(Lit44, Lit45, LList.list2("history", "empty"), Lit890);
    }

    static Object showRows(Object rows) {
        return runtime.setAndCoerceProperty$Ex(Lit72, Lit28, rows, Lit23);
    }

    /** Shows the stored history, unless frame4's checks find there is none. */
    static Object Screen1$Initialize() {
        // processOrDelayed runs the two checks in order like an or, skipping the second once the
        // first is true. Any result but FALSE means there is no history to show, so the list keeps
        // its initial rows (the test sees ()).
        if (runtime.processOrDelayed$V(new Object[]{isHistoryMissing, isHistoryEmpty}) != Boolean.FALSE) {
            return Values.empty;
        }
        // A new frame per call gives tempHistoryList and proc their own state, so rows from an
        // earlier run never carry over.
        Screen1$frame0 frame = new Screen1$frame0();
        frame.tempHistoryList = makeList();
        // proc runs once per entry of the stored dictionary. tempHistoryList is shown only after
        // the loop, so all rows appear at once.
        runtime.yailForEach(frame.proc, storedHistory());
        return showRows(frame.tempHistoryList);
    }

    /** Offers the activities whose name is the search text. */
    static Object SearchButton$Click() {
        // The box's text is saved into the searchText global before the loop runs, so it is
        // already set for the loop's procedure.
        runtime.addGlobalVarToCurrentFormEnvironment(Lit9, runtime.getProperty$1(Lit1, Lit111));
        // The picker's list is rebuilt from empty on each search. In the test, "Running" offers
        // (Running), while "skating", which matches no activity, leaves it as ().
        Screen1$frame1 frame = new Screen1$frame1();
        frame.tempActivityList = makeList();
        runtime.yailForEach(frame.proc, runtime.lookupGlobalVarInCurrentFormEnvironment(Lit10, runtime.$Stthe$Mnnull$Mnvalue$St));
        return runtime.setAndCoerceProperty$Ex(Lit367, Lit28, frame.tempActivityList, Lit23);
    }

    static Object ActivityPicker$AfterPicking() {
        // Copies the picked element into the picker's Text, replacing the "Select activity"
        // prompt.
        return runtime.setAndCoerceProperty$Ex(Lit367, Lit111, runtime.getProperty$1(Lit367, Lit29), Lit21);
    }

    /** Runs frame1's calculation for each activity; only the picked one does any work. */
    static Object CalculateButton$Click() {
        // calculateIfPicked is the ModuleMethod with selector 1, so each activity entry goes
        // through Screen1$frame's match1 and apply1. The result reaches ResultLabel through that
        // procedure; nothing is returned here.
        runtime.yailForEach(calculateIfPicked, runtime.lookupGlobalVarInCurrentFormEnvironment(Lit10, runtime.$Stthe$Mnnull$Mnvalue$St));
        return Values.empty;
    }

    /** Stores the last result under the date and time of now and its activity; shows the rows. */
    static Object SaveButton$Click() {
        Screen1$frame4 frame = new Screen1$frame4();
        Object activity = runtime.getProperty$1(Lit367, Lit111);
        // Now is formatted to the second, e.g. "01/12/2026 10:00:00". Two saves of one activity
        // within the same second therefore get the same key, and the second replaces the first.
        Object now = runtime.callComponentMethod(Lit6, Lit33, LList.list2(runtime.callComponentMethod(Lit6, Lit32, LList.Empty, LList.Empty), "dd/MM/yyyy HH:mm:ss"), Lit35);
        // The key joins the date, a space and the picker's Text, e.g. "01/12/2026 10:00:00
        // Running"; DeleteButton$Click later removes an entry by this key.
        Object key = runtime.callYailPrimitive(strings.string$Mnappend, LList.list3(now, " ", activity), Lit37, "join");
        // The value lists the rounded calories, the activity and the duration box's text, e.g.
        // (360 Running 30) for 360.15 kcal. Fields 1 to 3 of it are what HistoryList$AfterPicking
        // alerts.
        Object value = runtime.callYailPrimitive(runtime.make$Mnyail$Mnlist, LList.list3(runtime.callYailPrimitive(runtime.yail$Mnround, LList.list1(runtime.lookupGlobalVarInCurrentFormEnvironment(Lit7, runtime.$Stthe$Mnnull$Mnvalue$St)), Lit852, "round"), activity, runtime.getProperty$1(Lit354, Lit111)), Lit88, "make a list");
        Object history;
        // With no stored history, or an empty one, a new dictionary holding just this entry is
        // both shown and stored, and addBurningRowProc builds its one row.
        if (runtime.processOrDelayed$V(new Object[]{isHistoryMissing, isHistoryEmpty}) != Boolean.FALSE) {
            history = makeDictionary();
            runtime.callYailPrimitive(runtime.yail$Mndictionary$Mnset$Mnpair, LList.list3(key, history, value), Lit911, "set value for key in dictionary to value");
            frame.firstTempHistoryList = makeList();
            runtime.yailForEach(frame.addBurningRowProc, history);
            showRows(frame.firstTempHistoryList);
        } else {
            // Otherwise the stored pairs are copied one by one into a new dictionary before the
            // new pair is set. A key already present is replaced, and the rows keep the stored
            // order with the new entry last.
            frame.dbNewTemp = makeDictionary();
            runtime.yailForEach(frame.copyPairProc, storedHistory());
            runtime.callYailPrimitive(runtime.yail$Mndictionary$Mnset$Mnpair, LList.list3(key, frame.dbNewTemp, value), Lit911, "set value for key in dictionary to value");
            frame.tempHistoryList = makeList();
            // Rows here come from addHistoryRowProc; the test shows it giving a scale.png row for
            // a stored weight record and a burning.png row for a save.
            runtime.yailForEach(frame.addHistoryRowProc, frame.dbNewTemp);
            history = frame.dbNewTemp;
            showRows(frame.tempHistoryList);
        }
        // Both branches leave the full dictionary in history, which replaces whatever was stored
        // under "history".
        return runtime.callComponentMethod(Lit44, Lit31, LList.list2("history", history), Lit34);
    }

    /** Shows the fields 1 to 3 of the picked entry in an alert. */
    static Object HistoryList$AfterPicking() {
        Screen1$frame2 frame = new Screen1$frame2();
        // SelectionIndex is 1-based and is kept in the frame before the loop, so the loop's
        // procedure can reach the picked entry.
        frame.elementIndex = runtime.getProperty$1(Lit72, Lit30);
        frame.todaysActs = makeList();
        // The range runs from 1 to 3 inclusive with step 1, giving one pass per field; picking the
        // Yoga row alerts (184 Yoga 60).
        runtime.yailForRange(frame.proc, Lit79, Lit19, Lit79);
        return runtime.callComponentMethod(Lit254, Lit255, LList.list1(frame.todaysActs), Lit851);
    }

    /** Removes the picked entry from the stored history and shows the rows left. */
    static Object DeleteButton$Click() {
        Screen1$frame3 frame = new Screen1$frame3();
        // The stored pairs are copied into a new dictionary first; the removal and the store below
        // both work on that copy.
        frame.dbNewTemp = makeDictionary();
        runtime.yailForEach(frame.copyPairProc, storedHistory());
        // Item 3 of the picked row must be the entry's dictionary key, since it is what gets
        // removed; in the test, deleting row 1 drops only the Running entry.
        Object row = runtime.callComponentMethod(Lit72, Lit880, LList.list1(runtime.getProperty$1(Lit72, Lit30)), Lit888);
        runtime.callYailPrimitive(runtime.yail$Mndictionary$Mndelete$Mnpair, LList.list2(frame.dbNewTemp, runtime.callYailPrimitive(runtime.yail$Mnlist$Mnget$Mnitem, LList.list2(row, Lit19), Lit889, "select list item")), Lit38, "remove key from dictionary");
        // The smaller dictionary is stored before the rows are rebuilt, so a later screen shows
        // the same rows.
        runtime.callComponentMethod(Lit44, Lit31, LList.list2("history", frame.dbNewTemp), Lit34);
        frame.tempHistoryList = makeList();
        runtime.yailForEach(frame.addHistoryRowProc, frame.dbNewTemp);
        return showRows(frame.tempHistoryList);
    }
}

/*
 * Turns a two-item entry (a key at index Screen1.Lit79 and a value at index Screen1.Lit81) into
 * either a display row appended to a history list or a key/value pair stored in a dictionary. The
 * three instance methods share the three Object fields, which they read but never assign. They are
 * exposed as one-argument Kawa procedures: a call on one of the ModuleMethod fields goes through
 * match1, which records the argument, and then through apply1, which dispatches on the selector.
 * Two static helpers test the result of the same component call ("history", "empty"), one by
 * equality with "empty" and one by list emptiness.
 */
package io.zaldatec.emrecanerjan.Caloriedex131_bannerok;

import com.google.youngandroid.runtime;

import gnu.expr.ModuleBody;
import gnu.expr.ModuleMethod;
import gnu.lists.LList;
import gnu.mapping.CallContext;

import kawa.lib.strings;

/**
 * Kawa module body that owns the three procedures; each ModuleMethod below passes `this`, so their
 * calls come back to apply1 and match1 here.
 */
public class Screen1$frame4 extends ModuleBody {
  /**
   * Dictionary that copyPair writes into; it is used as found, with no copy made, so each pair
   * lands in the shared dictionary.
   */
  Object dbNewTemp;

  /**
   * List that addHistoryRow appends rows to, whichever icon the row gets.
   */
  Object tempHistoryList;

  /**
   * Separate list that only addBurningRow appends to; it is kept apart from tempHistoryList.
   */
  Object firstTempHistoryList;

  /**
   * The selector passed here (6, 7, 8) must match the cases in apply1 and match1, or calls reach
   * the wrong procedure.
   */
  final ModuleMethod addBurningRowProc = new ModuleMethod(this, 6, Screen1.Lit161, 4097);

  /**
   * Selector 7 sends calls to copyPair; 4097 is Kawa's min | (max << 12) arity code, here exactly
   * one argument.
   */
  final ModuleMethod copyPairProc = new ModuleMethod(this, 7, Screen1.Lit161, 4097);

  /**
   * Selector 8 sends calls to addHistoryRow, with the same one-argument arity.
   */
  final ModuleMethod addHistoryRowProc = new ModuleMethod(this, 8, Screen1.Lit161, 4097);

  /**
   * Passes "empty" as the call's second argument and then checks whether the result equals
   * "empty". The answer is the Yail boolean from the "=" primitive, not a Java boolean.
   */
  static Object isHistoryMissing() {
    return runtime.callYailPrimitive(runtime.yail$Mnequal$Qu, LList.list2(runtime.callComponentMethod(Screen1.Lit44, Screen1.Lit45, LList.list2("history", "empty"), Screen1.Lit983), "empty"), Screen1.Lit984, "=");
  }

  static Object isHistoryEmpty() {
    // Uses the same component call as isHistoryMissing with the same two arguments, but tests the
    // result with "is list empty?" instead of comparing it with "empty".
    return runtime.callYailPrimitive(runtime.yail$Mnlist$Mnempty$Qu, LList.list1(runtime.callComponentMethod(Screen1.Lit44, Screen1.Lit45, LList.list2("history", "empty"), Screen1.Lit985)), Screen1.Lit986, "is list empty?");
  }

  // A Package value stands for an unbound variable and raises a runtime error.
  public Object addBurningRow(Object item) {
    // The argument must be a list holding the key at index Lit79 and a value at Lit81; that value
    // must itself be a list, because its Lit79 item supplies the number shown in the row text.
    ModuleMethod getItem = runtime.yail$Mnlist$Mnget$Mnitem;
    Object itemForKey;
    if (item instanceof Package) {
      Object[] objArr = new Object[3];
      objArr[0] = "The variable ";
      objArr[1] = runtime.getDisplayRepresentation(Screen1.Lit78);
      objArr[2] = " is not bound in the current context";
      itemForKey = runtime.signalRuntimeError(strings.stringAppend(objArr), "Unbound Variable");
    } else {
      itemForKey = item;
    }
    // A list too short for index Lit79 fails inside the "select list item" primitive, before any
    // row is built.
    Object key = runtime.callYailPrimitive(getItem, LList.list2(itemForKey, Screen1.Lit79), Screen1.Lit995, "select list item");
    ModuleMethod getValueItem = runtime.yail$Mnlist$Mnget$Mnitem;
    // The argument is tested again because the first test wrote to itemForKey, not to item, so
    // item is still unchecked here.
    if (item instanceof Package) {
      Object[] objArr2 = new Object[3];
      objArr2[0] = "The variable ";
      objArr2[1] = runtime.getDisplayRepresentation(Screen1.Lit78);
      objArr2[2] = " is not bound in the current context";
      item = runtime.signalRuntimeError(strings.stringAppend(objArr2), "Unbound Variable");
    }
    // The value is kept whole, not taken apart, so the next step can read an item from inside it.
    Object value = runtime.callYailPrimitive(getValueItem, LList.list2(item, Screen1.Lit81), Screen1.Lit996, "select list item");
    // The add is done in place on firstTempHistoryList, so the pair's effect shows through that
    // field, not through the return value.
    ModuleMethod addToList = runtime.yail$Mnlist$Mnadd$Mnto$Mnlist$Ex;
    Object historyList;
    // Read into a local before the row is built, so the row is added to whatever list the field
    // held at this point.
    if (this.firstTempHistoryList instanceof Package) {
      Object[] objArr3 = new Object[3];
      objArr3[0] = "The variable ";
      objArr3[1] = runtime.getDisplayRepresentation(Screen1.Lit83);
      objArr3[2] = " is not bound in the current context";
      historyList = runtime.signalRuntimeError(strings.stringAppend(objArr3), "Unbound Variable");
    } else {
      historyList = this.firstTempHistoryList;
    }
    ModuleMethod makeList = runtime.make$Mnyail$Mnlist;
    ModuleMethod join = strings.string$Mnappend;
    ModuleMethod getFirstItem = runtime.yail$Mnlist$Mnget$Mnitem;
    if (value instanceof Package) {
      Object[] objArr4 = new Object[3];
      objArr4[0] = "The variable ";
      objArr4[1] = runtime.getDisplayRepresentation(Screen1.Lit84);
      objArr4[2] = " is not bound in the current context";
      value = runtime.signalRuntimeError(strings.stringAppend(objArr4), "Unbound Variable");
    }
    // Example: if the value's Lit79 item is "250", the join gives "250 calories burned"; any item
    // that the join primitive accepts is appended the same way.
    Object text = runtime.callYailPrimitive(join, LList.list2(runtime.callYailPrimitive(getFirstItem, LList.list2(value, Screen1.Lit79), Screen1.Lit997, "select list item"), " calories burned"), Screen1.Lit998, "join");
    if (key instanceof Package) {
      Object[] objArr5 = new Object[3];
      objArr5[0] = "The variable ";
      objArr5[1] = runtime.getDisplayRepresentation(Screen1.Lit87);
      objArr5[2] = " is not bound in the current context";
      key = runtime.signalRuntimeError(strings.stringAppend(objArr5), "Unbound Variable");
    }
    // Each row is a three-item list in the fixed order icon, text, key; addHistoryRow builds rows
    // in this same order. The result is whatever the add-items primitive returns.
    return runtime.callYailPrimitive(addToList, LList.list2(historyList, runtime.callYailPrimitive(makeList, LList.list3("burning.png", text, key), Screen1.Lit999, "make a list")), Screen1.Lit1000, "add items to list");
  }

  /**
   * Writes value under key into the dictionary held in dbNewTemp. The dictionary is changed in
   * place, and an existing key is overwritten.
   */
  public Object copyPair(Object item) {
    // Key and value are taken the same way as in addBurningRow. Here the value is stored
    // unchanged, with no text built from it.
    ModuleMethod getItem = runtime.yail$Mnlist$Mnget$Mnitem;
    Object itemForKey;
    if (item instanceof Package) {
      Object[] objArr = new Object[3];
      objArr[0] = "The variable ";
      objArr[1] = runtime.getDisplayRepresentation(Screen1.Lit78);
      objArr[2] = " is not bound in the current context";
      itemForKey = runtime.signalRuntimeError(strings.stringAppend(objArr), "Unbound Variable");
    } else {
      itemForKey = item;
    }
    // Selects index Lit79 as the key; a missing index fails in the primitive before the dictionary
    // is touched.
    Object key = runtime.callYailPrimitive(getItem, LList.list2(itemForKey, Screen1.Lit79), Screen1.Lit1030, "select list item");
    ModuleMethod getValueItem = runtime.yail$Mnlist$Mnget$Mnitem;
    if (item instanceof Package) {
      Object[] objArr2 = new Object[3];
      objArr2[0] = "The variable ";
      objArr2[1] = runtime.getDisplayRepresentation(Screen1.Lit78);
      objArr2[2] = " is not bound in the current context";
      item = runtime.signalRuntimeError(strings.stringAppend(objArr2), "Unbound Variable");
    }
    Object value = runtime.callYailPrimitive(getValueItem, LList.list2(item, Screen1.Lit81), Screen1.Lit1031, "select list item");
    ModuleMethod setPair = runtime.yail$Mndictionary$Mnset$Mnpair;
    if (key instanceof Package) {
      Object[] objArr3 = new Object[3];
      objArr3[0] = "The variable ";
      objArr3[1] = runtime.getDisplayRepresentation(Screen1.Lit87);
      objArr3[2] = " is not bound in the current context";
      key = runtime.signalRuntimeError(strings.stringAppend(objArr3), "Unbound Variable");
    }
    Object db;
    // The dictionary field is resolved after the key and before the value. This order only decides
    // which unbound-variable error is raised first.
    if (this.dbNewTemp instanceof Package) {
      Object[] objArr4 = new Object[3];
      objArr4[0] = "The variable ";
      objArr4[1] = runtime.getDisplayRepresentation(Screen1.Lit910);
      objArr4[2] = " is not bound in the current context";
      db = runtime.signalRuntimeError(strings.stringAppend(objArr4), "Unbound Variable");
    } else {
      db = this.dbNewTemp;
    }
    if (value instanceof Package) {
      Object[] objArr5 = new Object[3];
      objArr5[0] = "The variable ";
      objArr5[1] = runtime.getDisplayRepresentation(Screen1.Lit84);
      objArr5[2] = " is not bound in the current context";
      value = runtime.signalRuntimeError(strings.stringAppend(objArr5), "Unbound Variable");
    }
    // The primitive takes its arguments as key, dictionary, value; db sits in the middle, not
    // first.
    return runtime.callYailPrimitive(setPair, LList.list3(key, db, value), Screen1.Lit1032, "set value for key in dictionary to value");
  }

  /**
   * Adds one row to tempHistoryList. When the key contains two spaces, the row uses "scale.png"
   * and the raw value. Otherwise it uses "burning.png" and a calories-burned text.
   */
  public Object addHistoryRow(Object item) {
    // Splits the argument into key and value as the other two methods do; only the key decides
    // which kind of row is built.
    ModuleMethod getItem = runtime.yail$Mnlist$Mnget$Mnitem;
    Object itemForKey;
    if (item instanceof Package) {
      Object[] objArr = new Object[3];
      objArr[0] = "The variable ";
      objArr[1] = runtime.getDisplayRepresentation(Screen1.Lit78);
      objArr[2] = " is not bound in the current context";
      itemForKey = runtime.signalRuntimeError(strings.stringAppend(objArr), "Unbound Variable");
    } else {
      itemForKey = item;
    }
    Object key = runtime.callYailPrimitive(getItem, LList.list2(itemForKey, Screen1.Lit79), Screen1.Lit1041, "select list item");
    ModuleMethod getValueItem = runtime.yail$Mnlist$Mnget$Mnitem;
    if (item instanceof Package) {
      Object[] objArr2 = new Object[3];
      objArr2[0] = "The variable ";
      objArr2[1] = runtime.getDisplayRepresentation(Screen1.Lit78);
      objArr2[2] = " is not bound in the current context";
      item = runtime.signalRuntimeError(strings.stringAppend(objArr2), "Unbound Variable");
    }
    Object value = runtime.callYailPrimitive(getValueItem, LList.list2(item, Screen1.Lit81), Screen1.Lit1042, "select list item");
    ModuleMethod contains = runtime.string$Mncontains;
    Object keyToCheck;
    // The key is copied into keyToCheck for the test, so key itself is checked again in each
    // branch before it goes into the row.
    if (key instanceof Package) {
      Object[] objArr3 = new Object[3];
      objArr3[0] = "The variable ";
      objArr3[1] = runtime.getDisplayRepresentation(Screen1.Lit87);
      objArr3[2] = " is not bound in the current context";
      keyToCheck = runtime.signalRuntimeError(strings.stringAppend(objArr3), "Unbound Variable");
    } else {
      keyToCheck = key;
    }
    Object result;
    // Any result other than Boolean.FALSE counts as a match. A key such as "a  b" (two spaces)
    // takes the scale branch, while "a b" falls through to the burning branch.
    if (runtime.callYailPrimitive(contains, LList.list2(keyToCheck, "  "), Screen1.Lit1043, "contains") != Boolean.FALSE) {
      ModuleMethod addToList = runtime.yail$Mnlist$Mnadd$Mnto$Mnlist$Ex;
      Object historyList;
      if (this.tempHistoryList instanceof Package) {
        Object[] objArr4 = new Object[3];
        objArr4[0] = "The variable ";
        objArr4[1] = runtime.getDisplayRepresentation(Screen1.Lit83);
        objArr4[2] = " is not bound in the current context";
        historyList = runtime.signalRuntimeError(strings.stringAppend(objArr4), "Unbound Variable");
      } else {
        historyList = this.tempHistoryList;
      }
      ModuleMethod makeList = runtime.make$Mnyail$Mnlist;
      if (value instanceof Package) {
        Object[] objArr5 = new Object[3];
        objArr5[0] = "The variable ";
        objArr5[1] = runtime.getDisplayRepresentation(Screen1.Lit84);
        objArr5[2] = " is not bound in the current context";
        value = runtime.signalRuntimeError(strings.stringAppend(objArr5), "Unbound Variable");
      }
      if (key instanceof Package) {
        Object[] objArr6 = new Object[3];
        objArr6[0] = "The variable ";
        objArr6[1] = runtime.getDisplayRepresentation(Screen1.Lit87);
        objArr6[2] = " is not bound in the current context";
        key = runtime.signalRuntimeError(strings.stringAppend(objArr6), "Unbound Variable");
      }
      // In this branch the whole value becomes the row's second item, not a "calories burned"
      // text; value and key go in unchanged.
      result = runtime.callYailPrimitive(addToList, LList.list2(historyList, runtime.callYailPrimitive(makeList, LList.list3("scale.png", value, key), Screen1.Lit1044, "make a list")), Screen1.Lit1045, "add items to list");
    } else {
      // This branch builds the same row shape as addBurningRow but targets tempHistoryList.
      ModuleMethod addToList = runtime.yail$Mnlist$Mnadd$Mnto$Mnlist$Ex;
      Object historyList;
      if (this.tempHistoryList instanceof Package) {
        Object[] objArr7 = new Object[3];
        objArr7[0] = "The variable ";
        objArr7[1] = runtime.getDisplayRepresentation(Screen1.Lit83);
        objArr7[2] = " is not bound in the current context";
        historyList = runtime.signalRuntimeError(strings.stringAppend(objArr7), "Unbound Variable");
      } else {
        historyList = this.tempHistoryList;
      }
      ModuleMethod makeList = runtime.make$Mnyail$Mnlist;
      ModuleMethod join = strings.string$Mnappend;
      ModuleMethod getFirstItem = runtime.yail$Mnlist$Mnget$Mnitem;
      if (value instanceof Package) {
        Object[] objArr8 = new Object[3];
        objArr8[0] = "The variable ";
        objArr8[1] = runtime.getDisplayRepresentation(Screen1.Lit84);
        objArr8[2] = " is not bound in the current context";
        value = runtime.signalRuntimeError(strings.stringAppend(objArr8), "Unbound Variable");
      }
      // Same format as addBurningRow, for example value item "120" gives "120 calories burned".
      Object text = runtime.callYailPrimitive(join, LList.list2(runtime.callYailPrimitive(getFirstItem, LList.list2(value, Screen1.Lit79), Screen1.Lit1046, "select list item"), " calories burned"), Screen1.Lit1047, "join");
      if (key instanceof Package) {
        Object[] objArr9 = new Object[3];
        objArr9[0] = "The variable ";
        objArr9[1] = runtime.getDisplayRepresentation(Screen1.Lit87);
        objArr9[2] = " is not bound in the current context";
        key = runtime.signalRuntimeError(strings.stringAppend(objArr9), "Unbound Variable");
      }
      // Both branches append to tempHistoryList, whereas addBurningRow appends to
      // firstTempHistoryList.
      result = runtime.callYailPrimitive(addToList, LList.list2(historyList, runtime.callYailPrimitive(makeList, LList.list3("burning.png", text, key), Screen1.Lit1048, "make a list")), Screen1.Lit1049, "add items to list");
    }
    // Returns the add-items result from whichever branch ran.
    return result;
  }

  /**
   * Sends selectors 6, 7 and 8 to their methods and passes the one argument through unchanged; any
   * other selector falls back to ModuleBody.
   */
  @Override
  public Object apply1(ModuleMethod moduleMethod, Object obj) throws Throwable {
    switch (moduleMethod.selector) {
      case 6:
        return addBurningRow(obj);
      case 7:
        return copyPair(obj);
      case 8:
        return addHistoryRow(obj);
      default:
        return super.apply1(moduleMethod, obj);
    }
  }

  /**
   * For the three known selectors, stores the argument and the procedure in the call context and
   * sets pc to 1. Returning 0 reports a match, so the call can go on to apply1. Other selectors
   * defer to ModuleBody's matching.
   */
  @Override
  public int match1(ModuleMethod moduleMethod, Object obj, CallContext callContext) {
    switch (moduleMethod.selector) {
      case 6:
      case 7:
      case 8:
        callContext.value1 = obj;
        callContext.proc = moduleMethod;
        callContext.pc = 1;
        return 0;
      default:
        return super.match1(moduleMethod, obj, callContext);
    }
  }
}

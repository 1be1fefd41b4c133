package io.zaldatec.emrecanerjan.Caloriedex131_bannerok;

import com.google.youngandroid.runtime;

import gnu.expr.ModuleBody;
import gnu.expr.ModuleMethod;
import gnu.lists.LList;
import gnu.mapping.CallContext;

import kawa.lib.strings;

public class Screen1$frame3 extends ModuleBody {
   Object tempHistoryList;
   final ModuleMethod copyPairProc = new ModuleMethod(this, 4, Screen1.Lit161, 4097);
   Object dbNewTemp;
   final ModuleMethod addHistoryRowProc = new ModuleMethod(this, 5, Screen1.Lit161, 4097);

   /**
    * Reads one key/value pair from item (key at index Lit79, value at Lit81) and stores it in the
    * dbNewTemp dictionary. item is expected to be a list with at least two items.
    */
   public Object copyPair(Object item) {
      ModuleMethod getItem = runtime.yail$Mnlist$Mnget$Mnitem;
      Object itemRef;
      // A Package value marks a variable that was never bound. In that case an "Unbound Variable"
      // runtime error is raised instead of using it, and every Package check below works the same
      // way.
      if(item instanceof Package) {
         itemRef = runtime.signalRuntimeError(strings.stringAppend(new Object[]{"The variable ", runtime.getDisplayRepresentation(Screen1.Lit78), " is not bound in the current context"}), "Unbound Variable");
      } else {
         itemRef = item;
      }

      Object key = runtime.callYailPrimitive(getItem, LList.list2(itemRef, Screen1.Lit79), Screen1.Lit908, "select list item");
      ModuleMethod getValueItem = runtime.yail$Mnlist$Mnget$Mnitem;
      if(item instanceof Package) {
         item = runtime.signalRuntimeError(strings.stringAppend(new Object[]{"The variable ", runtime.getDisplayRepresentation(Screen1.Lit78), " is not bound in the current context"}), "Unbound Variable");
      }

      Object value = runtime.callYailPrimitive(getValueItem, LList.list2(item, Screen1.Lit81), Screen1.Lit909, "select list item");
      ModuleMethod setPair = runtime.yail$Mndictionary$Mnset$Mnpair;
      if(key instanceof Package) {
         key = runtime.signalRuntimeError(strings.stringAppend(new Object[]{"The variable ", runtime.getDisplayRepresentation(Screen1.Lit87), " is not bound in the current context"}), "Unbound Variable");
      }

      Object dictionary;
      // dbNewTemp must already hold a dictionary before this runs, since the set-pair call
      // works on it directly.
      if(this.dbNewTemp instanceof Package) {
         dictionary = runtime.signalRuntimeError(strings.stringAppend(new Object[]{"The variable ", runtime.getDisplayRepresentation(Screen1.Lit910), " is not bound in the current context"}), "Unbound Variable");
      } else {
         dictionary = this.dbNewTemp;
      }

      if(value instanceof Package) {
         value = runtime.signalRuntimeError(strings.stringAppend(new Object[]{"The variable ", runtime.getDisplayRepresentation(Screen1.Lit84), " is not bound in the current context"}), "Unbound Variable");
      }

      // Writes into dbNewTemp itself, so calling this for several items fills one shared
      // dictionary, and a repeated key overwrites the earlier value.
      return runtime.callYailPrimitive(setPair, LList.list3(key, dictionary, value), Screen1.Lit911, "set value for key in dictionary to value");
   }

   /**
    * Reads a key/value pair from item and appends a display entry for it to tempHistoryList. The
    * key picks the icon and how the value is shown.
    */
   public Object addHistoryRow(Object item) {
      ModuleMethod getItem = runtime.yail$Mnlist$Mnget$Mnitem;
      Object itemRef;
      if(item instanceof Package) {
         itemRef = runtime.signalRuntimeError(strings.stringAppend(new Object[]{"The variable ", runtime.getDisplayRepresentation(Screen1.Lit78), " is not bound in the current context"}), "Unbound Variable");
      } else {
         itemRef = item;
      }

      Object key = runtime.callYailPrimitive(getItem, LList.list2(itemRef, Screen1.Lit79), Screen1.Lit917, "select list item");
      ModuleMethod getValueItem = runtime.yail$Mnlist$Mnget$Mnitem;
      if(item instanceof Package) {
         item = runtime.signalRuntimeError(strings.stringAppend(new Object[]{"The variable ", runtime.getDisplayRepresentation(Screen1.Lit78), " is not bound in the current context"}), "Unbound Variable");
      }

      Object value = runtime.callYailPrimitive(getValueItem, LList.list2(item, Screen1.Lit81), Screen1.Lit918, "select list item");
      ModuleMethod contains = runtime.string$Mncontains;
      Object keyRef;
      if(key instanceof Package) {
         keyRef = runtime.signalRuntimeError(strings.stringAppend(new Object[]{"The variable ", runtime.getDisplayRepresentation(Screen1.Lit87), " is not bound in the current context"}), "Unbound Variable");
      } else {
         keyRef = key;
      }

      Object result;
      // Keys containing a double space get the scale icon, all others the burning icon
      if(runtime.callYailPrimitive(contains, LList.list2(keyRef, "  "), Screen1.Lit919, "contains") != Boolean.FALSE) {
         ModuleMethod addToList = runtime.yail$Mnlist$Mnadd$Mnto$Mnlist$Ex;
         Object historyList;
         // tempHistoryList must already be bound to a list, otherwise the add step below fails
         // with an unbound-variable error.
         if(this.tempHistoryList instanceof Package) {
            historyList = runtime.signalRuntimeError(strings.stringAppend(new Object[]{"The variable ", runtime.getDisplayRepresentation(Screen1.Lit83), " is not bound in the current context"}), "Unbound Variable");
         } else {
            historyList = this.tempHistoryList;
         }

         ModuleMethod makeList = runtime.make$Mnyail$Mnlist;
         if(value instanceof Package) {
            value = runtime.signalRuntimeError(strings.stringAppend(new Object[]{"The variable ", runtime.getDisplayRepresentation(Screen1.Lit84), " is not bound in the current context"}), "Unbound Variable");
         }

         if(key instanceof Package) {
            key = runtime.signalRuntimeError(strings.stringAppend(new Object[]{"The variable ", runtime.getDisplayRepresentation(Screen1.Lit87), " is not bound in the current context"}), "Unbound Variable");
         }

         // Every history entry is a three-item list of icon name, display value and key, in that
         // order, and both branches must keep that layout.
         Object entry = runtime.callYailPrimitive(makeList, LList.list3("scale.png", value, key), Screen1.Lit920, "make a list");
         // The add-to-list primitive changes tempHistoryList in place, so the history grows by
         // one entry per call and the returned value is only what the primitive returns.
         result = runtime.callYailPrimitive(addToList, LList.list2(historyList, entry), Screen1.Lit921, "add items to list");
      } else {
         ModuleMethod addToList = runtime.yail$Mnlist$Mnadd$Mnto$Mnlist$Ex;
         Object historyList;
         if(this.tempHistoryList instanceof Package) {
            historyList = runtime.signalRuntimeError(strings.stringAppend(new Object[]{"The variable ", runtime.getDisplayRepresentation(Screen1.Lit83), " is not bound in the current context"}), "Unbound Variable");
         } else {
            historyList = this.tempHistoryList;
         }

         ModuleMethod makeList = runtime.make$Mnyail$Mnlist;
         ModuleMethod join = strings.string$Mnappend;
         ModuleMethod getFirstItem = runtime.yail$Mnlist$Mnget$Mnitem;
         if(value instanceof Package) {
            value = runtime.signalRuntimeError(strings.stringAppend(new Object[]{"The variable ", runtime.getDisplayRepresentation(Screen1.Lit84), " is not bound in the current context"}), "Unbound Variable");
         }

         // The burned-calories branch treats value as a list and uses only the item at index
         // Lit79, so any further items in value are dropped from the history entry.
         Object calories = runtime.callYailPrimitive(getFirstItem, LList.list2(value, Screen1.Lit79), Screen1.Lit922, "select list item");
         Object text = runtime.callYailPrimitive(join, LList.list2(calories, " calories burned"), Screen1.Lit923, "join");
         if(key instanceof Package) {
            key = runtime.signalRuntimeError(strings.stringAppend(new Object[]{"The variable ", runtime.getDisplayRepresentation(Screen1.Lit87), " is not bound in the current context"}), "Unbound Variable");
         }

         Object entry = runtime.callYailPrimitive(makeList, LList.list3("burning.png", text, key), Screen1.Lit924, "make a list");
         result = runtime.callYailPrimitive(addToList, LList.list2(historyList, entry), Screen1.Lit925, "add items to list");
      }

      return result;
   }

   /**
    * Selectors 4 and 5 match copyPairProc and addHistoryRowProc. Both take one argument and are run
    * from apply1 with pc 1, and any other selector goes to ModuleBody.
    */
   public int match1(ModuleMethod proc, Object value1, CallContext context) {
      switch(proc.selector) {
      case 4:
         context.value1 = value1;
         context.proc = proc;
         context.pc = 1;
         return 0;
      case 5:
         context.value1 = value1;
         context.proc = proc;
         context.pc = 1;
         return 0;
      default:
         return super.match1(proc, value1, context);
      }
   }

   /**
    * Selector 4 runs copyPair and selector 5 runs addHistoryRow. Changing a selector here
    * means changing the matching ModuleMethod field and match1 as well.
    */
   public Object apply1(ModuleMethod method, Object arg) throws Throwable {
      Object result;
      switch(method.selector) {
      case 4:
         result = this.copyPair(arg);
         break;
      case 5:
         result = this.addHistoryRow(arg);
         break;
      default:
         result = super.apply1(method, arg);
      }

      return result;
   }
}

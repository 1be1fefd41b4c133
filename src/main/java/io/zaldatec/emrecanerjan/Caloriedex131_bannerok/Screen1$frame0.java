/*
 * Turns one list item into a history row and appends it to the list held in tempHistoryList. The
 * item's element at index Lit79 becomes the row key, and element Lit79 of its element at Lit81
 * becomes the row text. The proc field wraps addBurningRow as a one-argument procedure under
 * selector 1, and match1 and apply1 send calls with that selector to it. Rows go into whatever
 * list tempHistoryList refers to when the call runs.
 */
package io.zaldatec.emrecanerjan.Caloriedex131_bannerok;

import com.google.youngandroid.runtime;

import gnu.expr.ModuleBody;
import gnu.expr.ModuleMethod;
import gnu.lists.LList;
import gnu.mapping.CallContext;

import kawa.lib.strings;

public class Screen1$frame0 extends ModuleBody {
    /**
     * Read on each call as the list that receives the new row; a Package value here raises an
     * unbound-variable error instead.
     */
    Object tempHistoryList;
    final ModuleMethod proc;

    public Screen1$frame0() {
        // Selector 1 is the value match1 and apply1 test to route calls to addBurningRow, and 4097
        // marks it as taking one argument.
        this.proc = new ModuleMethod(this, 1, Screen1.Lit161, 4097);
    }

    public Object addBurningRow(Object item) {
        // A Package value here marks a variable that is not bound
        Object itemRef = item instanceof Package ? runtime.signalRuntimeError(strings.stringAppend(new Object[]{"The variable ", runtime.getDisplayRepresentation(Screen1.Lit78), " is not bound in the current context"}), "Unbound Variable") : item;
        Object key = runtime.callYailPrimitive(runtime.yail$Mnlist$Mnget$Mnitem, LList.list2(itemRef, Screen1.Lit79), Screen1.Lit80, "select list item");
        // The earlier check only fed itemRef and left item itself unchanged, so item is checked
        // again before its second element is read.
        if (item instanceof Package) {
            item = runtime.signalRuntimeError(strings.stringAppend(new Object[]{"The variable ", runtime.getDisplayRepresentation(Screen1.Lit78), " is not bound in the current context"}), "Unbound Variable");
        }
        Object value = runtime.callYailPrimitive(runtime.yail$Mnlist$Mnget$Mnitem, LList.list2(item, Screen1.Lit81), Screen1.Lit82, "select list item");
        Object historyList = tempHistoryList instanceof Package ? runtime.signalRuntimeError(strings.stringAppend(new Object[]{"The variable ", runtime.getDisplayRepresentation(Screen1.Lit83), " is not bound in the current context"}), "Unbound Variable") : tempHistoryList;
        if (value instanceof Package) {
            value = runtime.signalRuntimeError(strings.stringAppend(new Object[]{"The variable ", runtime.getDisplayRepresentation(Screen1.Lit84), " is not bound in the current context"}), "Unbound Variable");
        }
        // Example: if the element at Lit81 is a list whose item at Lit79 is 250, text becomes "250
        // calories burned".
        Object text = runtime.callYailPrimitive(strings.string$Mnappend, LList.list2(runtime.callYailPrimitive(runtime.yail$Mnlist$Mnget$Mnitem, LList.list2(value, Screen1.Lit79), Screen1.Lit85, "select list item"), " calories burned"), Screen1.Lit86, "join");
        if (key instanceof Package) {
            key = runtime.signalRuntimeError(strings.stringAppend(new Object[]{"The variable ", runtime.getDisplayRepresentation(Screen1.Lit87), " is not bound in the current context"}), "Unbound Variable");
        }
        // The list add changes historyList in place, and the row keeps the order icon name, text,
        // key.
        return runtime.callYailPrimitive(runtime.yail$Mnlist$Mnadd$Mnto$Mnlist$Ex, LList.list2(historyList, runtime.callYailPrimitive(runtime.make$Mnyail$Mnlist, LList.list3("burning.png", text, key), Screen1.Lit88, "make a list")), Screen1.Lit89, "add items to list");
    }

    @Override
    public int match1(ModuleMethod moduleMethod, Object obj, CallContext callContext) {
        if (moduleMethod.selector != 1) {
            return super.match1(moduleMethod, obj, callContext);
        }
        // Returning 0 reports a match, and the argument and procedure are stored in callContext
        // for the runtime to run afterwards.
        callContext.value1 = obj;
        callContext.proc = moduleMethod;
        callContext.pc = 1;
        return 0;
    }

    @Override
    public Object apply1(ModuleMethod moduleMethod, Object obj) throws Throwable {
        return moduleMethod.selector == 1 ? addBurningRow(obj) : super.apply1(moduleMethod, obj);
    }
}

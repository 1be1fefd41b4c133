/*
 * Reads a saved history dictionary and appends one entry from it to the list in todaysActs. The
 * key comes from element Lit19 of what component method Lit880 of Lit72 returns for elementIndex.
 * The dictionary comes from Lit44's Lit45 call with "history" and default "empty". The fields
 * elementIndex and todaysActs are read at call time, and proc, under selector 3, lets the runtime
 * call addTodaysActivity with one argument.
 */
package io.zaldatec.emrecanerjan.Caloriedex131_bannerok;

import com.google.youngandroid.runtime;

import gnu.expr.ModuleBody;
import gnu.expr.ModuleMethod;
import gnu.lists.LList;
import gnu.mapping.CallContext;

import kawa.lib.strings;

public class Screen1$frame2 extends ModuleBody {
    Object elementIndex;
    final ModuleMethod proc;
    /**
     * The list each call appends to; like elementIndex, it is read fresh on every call.
     */
    Object todaysActs;

    public Screen1$frame2() {
        this.proc = new ModuleMethod(this, 3, null, 4097);
    }

    Object addTodaysActivity(Object number) {
        // A Package value here marks a variable that is not bound
        Object actsList = todaysActs instanceof Package ? runtime.signalRuntimeError(strings.stringAppend(new Object[]{"The variable ", runtime.getDisplayRepresentation(Screen1.Lit887), " is not bound in the current context"}), "Unbound Variable") : todaysActs;
        Object index = elementIndex instanceof Package ? runtime.signalRuntimeError(strings.stringAppend(new Object[]{"The variable ", runtime.getDisplayRepresentation(Screen1.Lit881), " is not bound in the current context"}), "Unbound Variable") : elementIndex;
        // A missing key yields the string "not found" in place of a list, and that value then goes
        // to the item selection below.
        Object entry = runtime.callYailPrimitive(runtime.yail$Mndictionary$Mnlookup, LList.list3(runtime.callYailPrimitive(runtime.yail$Mnlist$Mnget$Mnitem, LList.list2(runtime.callComponentMethod(Screen1.Lit72, Screen1.Lit880, LList.list1(index), Screen1.Lit888), Screen1.Lit19), Screen1.Lit889, "select list item"), runtime.callComponentMethod(Screen1.Lit44, Screen1.Lit45, LList.list2("history", "empty"), Screen1.Lit890), "not found"), Screen1.Lit891, "dictionary lookup");
        if (number instanceof Package) {
            number = runtime.signalRuntimeError(strings.stringAppend(new Object[]{"The variable ", runtime.getDisplayRepresentation(Screen1.Lit892), " is not bound in the current context"}), "Unbound Variable");
        }
        // The argument number picks which element of the looked-up entry is added, for example 2
        // adds the entry's second item.
        return runtime.callYailPrimitive(runtime.yail$Mnlist$Mnadd$Mnto$Mnlist$Ex, LList.list2(actsList, runtime.callYailPrimitive(runtime.yail$Mnlist$Mnget$Mnitem, LList.list2(entry, number), Screen1.Lit893, "select list item")), Screen1.Lit894, "add items to list");
    }

    @Override
    public int match1(ModuleMethod moduleMethod, Object obj, CallContext callContext) {
        if (moduleMethod.selector != 3) {
            return super.match1(moduleMethod, obj, callContext);
        }
        callContext.value1 = obj;
        callContext.proc = moduleMethod;
        callContext.pc = 1;
        return 0;
    }

    @Override
    public Object apply1(ModuleMethod moduleMethod, Object obj) throws Throwable {
        return moduleMethod.selector == 3 ? addTodaysActivity(obj) : super.apply1(moduleMethod, obj);
    }
}

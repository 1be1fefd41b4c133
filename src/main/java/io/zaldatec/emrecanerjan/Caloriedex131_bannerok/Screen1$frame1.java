/*
 * Holds two per-item callbacks for calorie work. calculateIfPicked acts only when the item's
 * element at Lit81 equals property Lit111 of component Lit367. It then stores the item's element
 * at Lit19 in global Lit12, checks the three inputs, and computes global Lit7 by a formula that
 * depends on property Lit369 of Lit69. Last, it writes the rounded result to Lit228 and fades that
 * component in. addActivityIfNameMatches, reached through proc under selector 2, appends matching
 * items to tempActivityList.
 */
package io.zaldatec.emrecanerjan.Caloriedex131_bannerok;

import com.google.youngandroid.runtime;

import gnu.expr.ModuleBody;
import gnu.expr.ModuleMethod;
import gnu.kawa.functions.MultiplyOp;
import gnu.lists.LList;
import gnu.lists.Pair;
import gnu.mapping.CallContext;
import gnu.mapping.Values;

import kawa.lib.strings;

public class Screen1$frame1 extends ModuleBody {
    /**
     * Target list for addActivityIfNameMatches, read at call time; a Package value raises an
     * unbound-variable error.
     */
    Object tempActivityList;
    final ModuleMethod proc;

    public Screen1$frame1() {
        this.proc = new ModuleMethod(this, 2, Screen1.Lit161, 4097);
    }

    /**
     * Yields a YAIL boolean that is true when property Lit111 of Lit364 is the empty string; the
     * formula below uses that same property as a factor.
     */
    static Object isCalorieFieldEmpty() throws Throwable {
        return runtime.callYailPrimitive(runtime.yail$Mnequal$Qu, LList.list2(runtime.getProperty$1(Screen1.Lit364, Screen1.Lit111), ""), Screen1.Lit830, "=");
    }

    static Object isDurationFieldEmpty() throws Throwable {
        return runtime.callYailPrimitive(runtime.yail$Mnequal$Qu, LList.list2(runtime.getProperty$1(Screen1.Lit354, Screen1.Lit111), ""), Screen1.Lit831, "=");
    }

    /**
     * Compares against the literal "Select activity", so only that exact text counts as no choice
     * made.
     */
    static Object isActivityUnselected() throws Throwable {
        return runtime.callYailPrimitive(runtime.yail$Mnequal$Qu, LList.list2(runtime.getProperty$1(Screen1.Lit367, Screen1.Lit111), "Select activity"), Screen1.Lit832, "=");
    }

    public static Object calculateIfPicked(Object item) throws Throwable {
        // A Package value here marks a variable that is not bound
        Object itemRef = item instanceof Package ? runtime.signalRuntimeError(strings.stringAppend(new Object[]{"The variable ", runtime.getDisplayRepresentation(Screen1.Lit78), " is not bound in the current context"}), "Unbound Variable") : item;
        Object result;
        // Any result other than Boolean.FALSE counts as a match, so only a failed comparison skips
        // the whole calculation.
        if (runtime.callYailPrimitive(runtime.yail$Mnequal$Qu, LList.list2(runtime.callYailPrimitive(runtime.yail$Mnlist$Mnget$Mnitem, LList.list2(itemRef, Screen1.Lit81), Screen1.Lit827, "select list item"), runtime.getProperty$1(Screen1.Lit367, Screen1.Lit111)), Screen1.Lit828, "=") != Boolean.FALSE) {
            if (item instanceof Package) {
                item = runtime.signalRuntimeError(strings.stringAppend(new Object[]{"The variable ", runtime.getDisplayRepresentation(Screen1.Lit78), " is not bound in the current context"}), "Unbound Variable");
            }
            // Global Lit12 must be set before the formula, which reads it back with the null value
            // as its default.
            runtime.addGlobalVarToCurrentFormEnvironment(Screen1.Lit12, runtime.callYailPrimitive(runtime.yail$Mnlist$Mnget$Mnitem, LList.list2(item, Screen1.Lit19), Screen1.Lit829, "select list item"));
            // Stops when any of the input checks holds
            if (runtime.processOrDelayed$V(new Object[]{Screen1.isCalorieFieldEmpty, Screen1.isDurationFieldEmpty, Screen1.isActivityUnselected}) != Boolean.FALSE) {
                result = Boolean.FALSE;
            } else {
                // The calorie formula depends on the selected unit
                if (runtime.callYailPrimitive(runtime.yail$Mnequal$Qu, LList.list2(runtime.getProperty$1(Screen1.Lit69, Screen1.Lit369), Boolean.FALSE), Screen1.Lit833, "=") != Boolean.FALSE) {
                    // With Lit369 false: (Lit364 value × Lit371 × Lit12 × Lit836 × Lit354 value) ÷
                    // (Lit218 × Lit371); the Lit371 factor appears in both numerator and
                    // denominator.
                    runtime.addGlobalVarToCurrentFormEnvironment(Screen1.Lit7, runtime.callYailPrimitive(runtime.yail$Mndivide, LList.list2(runtime.callYailPrimitive(MultiplyOp.$St, LList.list2(runtime.callYailPrimitive(MultiplyOp.$St, LList.list2(runtime.callYailPrimitive(MultiplyOp.$St, LList.list2(runtime.getProperty$1(Screen1.Lit364, Screen1.Lit111), Screen1.Lit371), Screen1.Lit834, "*"), runtime.lookupGlobalVarInCurrentFormEnvironment(Screen1.Lit12, runtime.$Stthe$Mnnull$Mnvalue$St)), Screen1.Lit835, "*"), runtime.callYailPrimitive(MultiplyOp.$St, LList.list2(Screen1.Lit836, runtime.getProperty$1(Screen1.Lit354, Screen1.Lit111)), Screen1.Lit837, "*")), Screen1.Lit838, "*"), runtime.callYailPrimitive(MultiplyOp.$St, LList.list2(Screen1.Lit218, Screen1.Lit371), Screen1.Lit839, "*")), Screen1.Lit840, "yail-divide"));
                } else if (runtime.callYailPrimitive(runtime.yail$Mnequal$Qu, LList.list2(runtime.getProperty$1(Screen1.Lit69, Screen1.Lit369), Boolean.TRUE), Screen1.Lit841, "=") != Boolean.FALSE) {
                    // With Lit369 true, the duration is first multiplied by Lit845 and then by
                    // Lit844; the rest matches the other branch.
                    runtime.addGlobalVarToCurrentFormEnvironment(Screen1.Lit7, runtime.callYailPrimitive(runtime.yail$Mndivide, LList.list2(runtime.callYailPrimitive(MultiplyOp.$St, LList.list2(runtime.callYailPrimitive(MultiplyOp.$St, LList.list2(runtime.callYailPrimitive(MultiplyOp.$St, LList.list2(runtime.getProperty$1(Screen1.Lit364, Screen1.Lit111), Screen1.Lit371), Screen1.Lit842, "*"), runtime.lookupGlobalVarInCurrentFormEnvironment(Screen1.Lit12, runtime.$Stthe$Mnnull$Mnvalue$St)), Screen1.Lit843, "*"), runtime.callYailPrimitive(MultiplyOp.$St, LList.list2(Screen1.Lit844, runtime.callYailPrimitive(MultiplyOp.$St, LList.list2(runtime.getProperty$1(Screen1.Lit354, Screen1.Lit111), Screen1.Lit845), Screen1.Lit846, "*")), Screen1.Lit847, "*")), Screen1.Lit848, "*"), runtime.callYailPrimitive(MultiplyOp.$St, LList.list2(Screen1.Lit218, Screen1.Lit371), Screen1.Lit849, "*")), Screen1.Lit850, "yail-divide"));
                } else {
                    // Only a value of Lit369 that is neither true nor false reaches here, and Lit7
                    // then keeps whatever value it held before.
                    runtime.callComponentMethod(Screen1.Lit254, Screen1.Lit255, LList.list1("Unit value not selected"), Screen1.Lit851);
                }
                // The rounding happens only on the displayed value; global Lit7 keeps the
                // unrounded result.
                runtime.setAndCoerceProperty$Ex(Screen1.Lit228, Screen1.Lit111, runtime.callYailPrimitive(runtime.yail$Mnround, LList.list1(runtime.lookupGlobalVarInCurrentFormEnvironment(Screen1.Lit7, runtime.$Stthe$Mnnull$Mnvalue$St)), Screen1.Lit852, "round"), Screen1.Lit21);
                // Arguments for the FadeIn animation of the result component
                Pair args = LList.list1(Screen1.Lit8);
                // chain4 appends four items after the first pair and chain1 adds one more, so args
                // has six elements: Lit8, the Lit228 component, "FadeIn", Lit8, Lit391, Lit8.
                LList.chain1(LList.chain4(args, runtime.lookupInCurrentFormEnvironment(Screen1.Lit228), "FadeIn", Screen1.Lit8, Screen1.Lit391), Screen1.Lit8);
                result = runtime.callComponentMethod(Screen1.Lit167, Screen1.Lit168, args, Screen1.Lit853);
            }
        } else {
            // Values.empty marks a non-matching item, which differs from the Boolean.FALSE
            // returned for failed input checks.
            result = Values.empty;
        }
        return result;
    }

    public Object addActivityIfNameMatches(Object item) {
        // A Package value here marks a variable that is not bound
        Object itemRef = item instanceof Package ? runtime.signalRuntimeError(strings.stringAppend(new Object[]{"The variable ", runtime.getDisplayRepresentation(Screen1.Lit78), " is not bound in the current context"}), "Unbound Variable") : item;
        // Only the global Lit9 is lowercased, so an item whose element at Lit79 has capitals never
        // matches.
        if (runtime.callYailPrimitive(runtime.yail$Mnequal$Qu, LList.list2(runtime.callYailPrimitive(runtime.yail$Mnlist$Mnget$Mnitem, LList.list2(itemRef, Screen1.Lit79), Screen1.Lit819, "select list item"), runtime.callYailPrimitive(runtime.string$Mnto$Mnlower$Mncase, LList.list1(runtime.lookupGlobalVarInCurrentFormEnvironment(Screen1.Lit9, runtime.$Stthe$Mnnull$Mnvalue$St)), Screen1.Lit820, "downcase")), Screen1.Lit821, "=") != Boolean.FALSE) {
            Object activityList = tempActivityList instanceof Package ? runtime.signalRuntimeError(strings.stringAppend(new Object[]{"The variable ", runtime.getDisplayRepresentation(Screen1.Lit822), " is not bound in the current context"}), "Unbound Variable") : tempActivityList;
            if (item instanceof Package) {
                item = runtime.signalRuntimeError(strings.stringAppend(new Object[]{"The variable ", runtime.getDisplayRepresentation(Screen1.Lit78), " is not bound in the current context"}), "Unbound Variable");
            }
            // Adds the item's element at Lit81, not the whole item, to the list.
            return runtime.callYailPrimitive(runtime.yail$Mnlist$Mnadd$Mnto$Mnlist$Ex, LList.list2(activityList, runtime.callYailPrimitive(runtime.yail$Mnlist$Mnget$Mnitem, LList.list2(item, Screen1.Lit81), Screen1.Lit823, "select list item")), Screen1.Lit824, "add items to list");
        }
        return Values.empty;
    }

    @Override
    public int match1(ModuleMethod moduleMethod, Object obj, CallContext callContext) {
        if (moduleMethod.selector != 2) {
            return super.match1(moduleMethod, obj, callContext);
        }
        callContext.value1 = obj;
        callContext.proc = moduleMethod;
        callContext.pc = 1;
        return 0;
    }

    @Override
    public Object apply1(ModuleMethod moduleMethod, Object obj) throws Throwable {
        return moduleMethod.selector == 2 ? addActivityIfNameMatches(obj) : super.apply1(moduleMethod, obj);
    }
}

/*
 * Routes calls of Screen1's procedures by selector number. The match methods check that a call's
 * argument count fits the selector and record the call in the CallContext. The apply methods then
 * run the static method in Screen1, Screen1$frame1 or Screen1$frame4 that the selector names. The
 * selector numbers must agree with those given to the ModuleMethod fields in Screen1.
 */
package io.zaldatec.emrecanerjan.Caloriedex131_bannerok;

import gnu.expr.ModuleBody;
import gnu.expr.ModuleMethod;
import gnu.mapping.CallContext;

/**
 * Dispatch frame of Screen1's own procedures: selector 1 takes one argument (frame1's calculation
 * for an activity), selectors 2 to 13 take none (the input checks, the history checks and the event
 * handlers).
 */
public class Screen1$frame extends ModuleBody {
    /**
     * Selectors 2 to 13 are the ones that take no arguments. pc = 0 records a call with none, and
     * returning 0 tells the caller the call fits; any other selector is left to ModuleBody.
     */
    @Override
    public int match0(ModuleMethod moduleMethod, CallContext callContext) {
        if (moduleMethod.selector < 2 || moduleMethod.selector > 13) {
            return super.match0(moduleMethod, callContext);
        }
        callContext.proc = moduleMethod;
        callContext.pc = 0;
        return 0;
    }

    @Override
    public int match1(ModuleMethod moduleMethod, Object obj, CallContext callContext) {
        // Only selector 1 takes one argument, so its value is kept in value1 and pc = 1 marks a
        // one-argument call for apply1.
        if (moduleMethod.selector != 1) {
            return super.match1(moduleMethod, obj, callContext);
        }
        callContext.value1 = obj;
        callContext.proc = moduleMethod;
        callContext.pc = 1;
        return 0;
    }

    @Override
    public Object apply0(ModuleMethod moduleMethod) throws Throwable {
        switch (moduleMethod.selector) {
            case 2:
                return Screen1$frame1.isCalorieFieldEmpty();
            case 3:
                return Screen1$frame1.isDurationFieldEmpty();
            case 4:
                return Screen1$frame1.isActivityUnselected();
            case 5:
                return Screen1$frame4.isHistoryMissing();
            case 6:
                return Screen1$frame4.isHistoryEmpty();
            case 7:
                return Screen1.Screen1$Initialize();
            case 8:
                return Screen1.SearchButton$Click();
            case 9:
                return Screen1.ActivityPicker$AfterPicking();
            case 10:
                return Screen1.CalculateButton$Click();
            case 11:
                return Screen1.SaveButton$Click();
            case 12:
                return Screen1.HistoryList$AfterPicking();
            case 13:
                return Screen1.DeleteButton$Click();
            default:
                return super.apply0(moduleMethod);
        }
    }

    @Override
    public Object apply1(ModuleMethod moduleMethod, Object obj) throws Throwable {
        return moduleMethod.selector == 1 ? Screen1$frame1.calculateIfPicked(obj) : super.apply1(moduleMethod, obj);
    }
}

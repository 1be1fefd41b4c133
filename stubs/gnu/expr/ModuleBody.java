// Stand-in for Kawa 1.x's gnu.expr.ModuleBody: a module or closure frame whose procedures are
// ModuleMethods told apart by selector. A subclass accepts its selectors in matchN and runs them in
// applyN, or overrides the one-argument or no-argument forms; an unknown selector fails.
package gnu.expr;

import gnu.mapping.CallContext;

public abstract class ModuleBody {
    /** Codes a match returns: 0 is a match, this is none. */
    public static final int NO_MATCH = -1;

    public int match0(ModuleMethod proc, CallContext ctx) {
        return matchN(proc, new Object[0], ctx);
    }

    public int match1(ModuleMethod proc, Object arg1, CallContext ctx) {
        return matchN(proc, new Object[]{arg1}, ctx);
    }

    public int matchN(ModuleMethod proc, Object[] args, CallContext ctx) {
        return NO_MATCH;
    }

    public Object apply0(ModuleMethod proc) throws Throwable {
        throw noSuchSelector(proc);
    }

    public Object apply1(ModuleMethod proc, Object arg1) throws Throwable {
        throw noSuchSelector(proc);
    }

    public Object applyN(ModuleMethod proc, Object[] args) throws Throwable {
        throw noSuchSelector(proc);
    }

    static IllegalArgumentException noSuchSelector(ModuleMethod proc) {
        return new IllegalArgumentException("no procedure " + proc + " in " + proc.module.getClass().getName());
    }
}

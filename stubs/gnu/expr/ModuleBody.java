// Stand-in for Kawa 1.x's gnu.expr.ModuleBody: a module or closure frame whose procedures are
// ModuleMethods told apart by selector. By default a call of any arity is matched for applyN; a
// subclass runs its selectors in applyN, or matches and runs them in the no-argument or one-argument
// forms. An unknown selector fails in the apply step.
package gnu.expr;

import gnu.mapping.CallContext;

public abstract class ModuleBody {
    public int match0(ModuleMethod proc, CallContext ctx) {
        return matchN(proc, new Object[0], ctx);
    }

    public int match1(ModuleMethod proc, Object arg1, CallContext ctx) {
        return matchN(proc, new Object[]{arg1}, ctx);
    }

    /** Stores the call for applyN (pc 5); 0 means a match. */
    public int matchN(ModuleMethod proc, Object[] args, CallContext ctx) {
        ctx.values = args;
        ctx.proc = proc;
        ctx.pc = 5;
        return 0;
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

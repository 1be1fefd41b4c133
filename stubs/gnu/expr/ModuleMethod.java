// Stand-in for Kawa 1.x's gnu.expr.ModuleMethod: a procedure of a ModuleBody. Applying it asks the
// module to match the arguments (every module here accepts them), then runs the apply method that
// the match chose by pc (0: apply0, 1: apply1 with value1, otherwise applyN with values).
package gnu.expr;

import gnu.mapping.CallContext;
import gnu.mapping.Procedure;

public class ModuleMethod extends Procedure {
    public final ModuleBody module;
    public final int selector;
    final Object name;

    /** numArgs is Kawa's argument count code (the fewest, plus the most times 4096); the module's
     * match step is what checks the arguments here. */
    public ModuleMethod(ModuleBody module, int selector, Object name, int numArgs) {
        // numArgs is dropped, so no call is refused for its argument count; Kawa keeps it and
        // refuses too few or too many.
        this.module = module;
        this.selector = selector;
        this.name = name;
    }

    @Override
    public Object applyN(Object[] args) throws Throwable {
        CallContext ctx = new CallContext();
        if (args.length == 0) {
            module.match0(this, ctx);
        } else if (args.length == 1) {
            module.match1(this, args[0], ctx);
        } else {
            module.matchN(this, args, ctx);
        }
        switch (ctx.pc) {
            case 0:
                return module.apply0(this);
            case 1:
                return module.apply1(this, ctx.value1);
            default:
                return module.applyN(this, ctx.values);
        }
    }

    @Override
    public String toString() {
        return name != null ? name.toString() : "#" + selector;
    }
}

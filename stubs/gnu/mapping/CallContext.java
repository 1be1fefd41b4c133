// Stand-in for Kawa 1.x's gnu.mapping.CallContext: what a module's match step stores for its apply
// step (the procedure, the arguments and pc, the apply method to take).
package gnu.mapping;

public class CallContext {
    public Object value1;
    public Object[] values;
    public Procedure proc;
    public int pc;
}

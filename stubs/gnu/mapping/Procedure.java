// Stand-in for Kawa 1.x's gnu.mapping.Procedure: anything the YAIL runtime can apply to arguments.
package gnu.mapping;

public abstract class Procedure {
    public abstract Object applyN(Object[] args) throws Throwable;
}

// Stand-in for Kawa 1.x's gnu.kawa.functions.MultiplyOp: the * procedure. Numbers are the YAIL
// runtime's (Long when whole, Double otherwise); the runtime has coerced the arguments to numbers.
package gnu.kawa.functions;

import gnu.mapping.Procedure;

public class MultiplyOp extends Procedure {
    public static final MultiplyOp $St = new MultiplyOp();

    @Override
    public Object applyN(Object[] args) {
        Number product = 1L;
        for (Object arg : args) {
            Number factor = (Number) arg;
            // Whole products wrap past the long range here; Kawa's * grows exact integers without
            // limit.
            product = product instanceof Long && factor instanceof Long
                    ? (Number) (product.longValue() * factor.longValue())
                    : (Number) (product.doubleValue() * factor.doubleValue());
        }
        return product;
    }
}

// Stand-in for Kawa 1.x's kawa.lib.strings module: string-append, as a procedure for the YAIL
// runtime to apply (string$Mnappend) and as a plain method (stringAppend).
package kawa.lib;

import com.google.youngandroid.runtime;

import gnu.expr.ModuleBody;
import gnu.expr.ModuleMethod;

public class strings extends ModuleBody {
    public static final strings $instance = new strings();
    public static final ModuleMethod string$Mnappend = new ModuleMethod($instance, 1, "string-append", -4096);

    public static String stringAppend(Object[] args) {
        StringBuilder text = new StringBuilder();
        for (Object arg : args) {
            // Non-strings are turned to text here; Kawa's string-append refuses them.
            text.append(arg instanceof String ? (String) arg : runtime.getDisplayRepresentation(arg));
        }
        return text.toString();
    }

    @Override
    public Object applyN(ModuleMethod proc, Object[] args) throws Throwable {
        return proc.selector == 1 ? stringAppend(args) : super.applyN(proc, args);
    }
}

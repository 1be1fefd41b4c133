// Stand-in for App Inventor's YAIL runtime (com.google.youngandroid.runtime, a Kawa module): the
// primitives and helpers that compiled screens call. Numbers are Long when whole and Double
// otherwise; lists are YailLists, dictionaries YailDictionaries; names of components, properties,
// globals and types are Strings. Each argument of a primitive or a component call is coerced to the
// type its type list names, and a value that can't be coerced signals App Inventor's runtime error.
package com.google.youngandroid;

import com.google.appinventor.components.runtime.Form;
import com.google.appinventor.components.runtime.errors.YailRuntimeError;
import com.google.appinventor.components.runtime.util.YailDictionary;
import com.google.appinventor.components.runtime.util.YailList;

import gnu.expr.ModuleBody;
import gnu.expr.ModuleMethod;
import gnu.lists.LList;
import gnu.mapping.Procedure;
import gnu.mapping.Values;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.List;
import java.util.Locale;

/**
 * Compiled screens reach these primitives through the ModuleMethod fields, whose selectors applyN
 * dispatches on; callYailPrimitive and the component calls first pass their arguments through
 * coerceArgs, and globals and components live in the active Form's maps, keyed by name.
 */
public class runtime extends ModuleBody {
    public static final runtime $instance = new runtime();
    public static final Object $Stthe$Mnnull$Mnvalue$St = null;

    public static final ModuleMethod yail$Mnequal$Qu = new ModuleMethod($instance, 1, "yail-equal?", 8194);
    public static final ModuleMethod yail$Mnlist$Mnget$Mnitem = new ModuleMethod($instance, 2, "yail-list-get-item", 8194);
    public static final ModuleMethod yail$Mnlist$Mnadd$Mnto$Mnlist$Ex = new ModuleMethod($instance, 3, "yail-list-add-to-list!", -4095);
    public static final ModuleMethod make$Mnyail$Mnlist = new ModuleMethod($instance, 4, "make-yail-list", -4096);
    public static final ModuleMethod yail$Mndivide = new ModuleMethod($instance, 5, "yail-divide", 8194);
    public static final ModuleMethod yail$Mnround = new ModuleMethod($instance, 6, "yail-round", 4097);
    public static final ModuleMethod string$Mncontains = new ModuleMethod($instance, 7, "string-contains", 8194);
    public static final ModuleMethod string$Mnto$Mnlower$Mncase = new ModuleMethod($instance, 8, "string-to-lower-case", 4097);
    public static final ModuleMethod yail$Mnlist$Mnempty$Qu = new ModuleMethod($instance, 9, "yail-list-empty?", 4097);
    public static final ModuleMethod yail$Mndictionary$Mnlookup = new ModuleMethod($instance, 10, "yail-dictionary-lookup", 12291);
    public static final ModuleMethod yail$Mndictionary$Mnset$Mnpair = new ModuleMethod($instance, 11, "yail-dictionary-set-pair", 12291);
    public static final ModuleMethod make$Mnyail$Mndictionary = new ModuleMethod($instance, 12, "make-yail-dictionary", 0);
    public static final ModuleMethod yail$Mndictionary$Mndelete$Mnpair = new ModuleMethod($instance, 13, "yail-dictionary-delete-pair", 8194);

    /** What coerce returns for a value that can't take the type. */
    static final Object NON_COERCIBLE = new Object();

    @Override
    public Object applyN(ModuleMethod proc, Object[] args) throws Throwable {
        switch (proc.selector) {
            case 1:
                return yailEqual(args[0], args[1]);
            case 2:
                return getItem((YailList) args[0], (Number) args[1]);
            case 3:
                for (int i = 1; i < args.length; i++) {
                    ((YailList) args[0]).add(args[i]);
                }
                return Values.empty;
            case 4:
                return YailList.makeList(args);
            case 5:
                return divide((Number) args[0], (Number) args[1]);
            case 6:
                return args[0] instanceof Long ? args[0] : (long) Math.rint(((Number) args[0]).doubleValue());
            case 7:
                return ((String) args[0]).contains((String) args[1]);
            case 8:
                return ((String) args[0]).toLowerCase(Locale.ROOT);
            case 9:
                return ((YailList) args[0]).isEmpty();
            case 10:
                YailDictionary dictionary = (YailDictionary) args[1];
                return dictionary.containsKey(args[0]) ? dictionary.get(args[0]) : args[2];
            case 11:
                ((YailDictionary) args[1]).put(args[0], args[2]);
                return Values.empty;
            case 12:
                return new YailDictionary();
            case 13:
                ((YailDictionary) args[0]).remove(args[1]);
                return Values.empty;
            default:
                return super.applyN(proc, args);
        }
    }

    static Object getItem(YailList list, Number index) {
        long i = index.longValue();
        if (i < 1 || i > list.size()) {
            signalRuntimeError("Select list item: Attempt to get item number " + i + " of a list of length "
                    + list.size() + ": " + getDisplayRepresentation(list), "Invalid list operation");
        }
        return list.get((int) i - 1);
    }

    static Object divide(Number n, Number d) {
        if (n instanceof Long && d instanceof Long && d.longValue() != 0 && n.longValue() % d.longValue() == 0) {
            return n.longValue() / d.longValue();
        }
        return n.doubleValue() / d.doubleValue();
    }

    /** Numbers (or texts that read as numbers) compare by value; anything else by equality. */
    static Boolean yailEqual(Object a, Object b) {
        Object x = toNumber(a);
        Object y = toNumber(b);
        if (x != NON_COERCIBLE && y != NON_COERCIBLE) {
            return ((Number) x).doubleValue() == ((Number) y).doubleValue();
        }
        return a == null ? b == null : a.equals(b);
    }

    static Object toNumber(Object value) {
        if (value instanceof Double || value instanceof Float) {
            return ((Number) value).doubleValue();
        }
        if (value instanceof Number) {
            return ((Number) value).longValue();
        }
        if (value instanceof String) {
            String text = ((String) value).trim();
            try {
                return Long.parseLong(text);
            } catch (NumberFormatException notWhole) {
                try {
                    return Double.parseDouble(text);
                } catch (NumberFormatException notNumber) {
                    return NON_COERCIBLE;
                }
            }
        }
        return NON_COERCIBLE;
    }

    static Object coerce(Object value, Object type) {
        switch (String.valueOf(type)) {
            case "number":
                return toNumber(value);
            case "text":
                return value == null ? NON_COERCIBLE : value instanceof String ? value : getDisplayRepresentation(value);
            case "list":
                return value instanceof YailDictionary ? ((YailDictionary) value).toPairs()
                        : value instanceof YailList ? value : NON_COERCIBLE;
            case "dictionary":
                return value instanceof YailDictionary ? value : NON_COERCIBLE;
            case "key":
                return value instanceof String || value instanceof Number ? value : NON_COERCIBLE;
            default:
                return value;
        }
    }

    /** Coerces each argument to the type at its place in the type list, or signals the error. */
    static Object[] coerceArgs(Object args, Object types, Object operation) {
        List<Object> values = ((LList) args).toList();
        List<Object> typeNames = ((LList) types).toList();
        Object[] coerced = new Object[values.size()];
        for (int i = 0; i < coerced.length; i++) {
            coerced[i] = coerce(values.get(i), typeNames.get(i));
            if (coerced[i] == NON_COERCIBLE) {
                StringBuilder shown = new StringBuilder();
                for (Object value : values) {
                    shown.append(", [").append(getDisplayRepresentation(value)).append(']');
                }
                signalRuntimeError("The operation " + operation + " cannot accept the arguments: " + shown,
                        "Bad arguments to " + operation);
            }
        }
        return coerced;
    }

    static Object apply(Procedure proc, Object[] args) {
        try {
            return proc.applyN(args);
        } catch (RuntimeException | Error e) {
            throw e;
        } catch (Throwable e) {
            throw new IllegalStateException(e);
        }
    }

    public static Object callYailPrimitive(Object prim, Object args, Object types, Object codeBlocksName) {
        return apply((Procedure) prim, coerceArgs(args, types, codeBlocksName));
    }

    public static Object processOrDelayed$V(Object[] delayed) {
        for (Object thunk : delayed) {
            Object result = apply((Procedure) thunk, new Object[0]);
            if (result != Boolean.FALSE) {
                return result;
            }
        }
        return Boolean.FALSE;
    }

    /** Applies proc to each item of a list, or to each (key value) pair of a dictionary. */
    public static void yailForEach(Object proc, Object items) {
        Object list = coerce(items, "list");
        if (list == NON_COERCIBLE) {
            signalRuntimeError("The second argument to foreach is not a list.  The second argument is: "
                    + getDisplayRepresentation(items), "Bad list argument to foreach");
        }
        for (Object item : (YailList) list) {
            apply((Procedure) proc, new Object[]{item});
        }
    }

    /** Applies proc to each number from start to end, by step. */
    public static void yailForRange(Object proc, Object start, Object end, Object step) {
        // This stub truncates start, end and step to whole numbers, unlike App Inventor's runtime,
        // whose for-range also counts with fractional numbers, such as a step of 0.5.
        long last = ((Number) end).longValue();
        long by = ((Number) step).longValue();
        for (long i = ((Number) start).longValue(); by > 0 ? i <= last : i >= last; i += by) {
            apply((Procedure) proc, new Object[]{i});
        }
    }

    public static Object signalRuntimeError(Object message, Object errorType) {
        throw new YailRuntimeError(String.valueOf(message), String.valueOf(errorType));
    }

    public static String getDisplayRepresentation(Object value) {
        if (value instanceof YailDictionary) {
            return getDisplayRepresentation(((YailDictionary) value).toPairs());
        }
        if (value instanceof YailList) {
            StringBuilder text = new StringBuilder("(");
            for (Object item : (YailList) value) {
                text.append(text.length() > 1 ? " " : "").append(getDisplayRepresentation(item));
            }
            return text.append(')').toString();
        }
        return String.valueOf(value);
    }

    public static Object addGlobalVarToCurrentFormEnvironment(Object name, Object value) {
        Form.getActiveForm().globals.put(name, value);
        return null;
    }

    public static Object lookupGlobalVarInCurrentFormEnvironment(Object name, Object defaultValue) {
        return Form.getActiveForm().globals.getOrDefault(name, defaultValue);
    }

    public static Object addToCurrentFormEnvironment(Object name, Object value) {
        Form.getActiveForm().environment.put(name, value);
        return null;
    }

    public static Object lookupInCurrentFormEnvironment(Object name) {
        return Form.getActiveForm().environment.get(name);
    }

    public static Object getProperty$1(Object componentName, Object propName) {
        return invoke(lookupInCurrentFormEnvironment(componentName), propName, new Object[0]);
    }

    public static Object setAndCoerceProperty$Ex(Object componentName, Object propName, Object value, Object type) {
        return invoke(lookupInCurrentFormEnvironment(componentName), propName,
                coerceArgs(LList.list1(value), LList.list1(type), propName));
    }

    public static Object callComponentMethod(Object componentName, Object methodName, Object args, Object types) {
        return invoke(lookupInCurrentFormEnvironment(componentName), methodName, coerceArgs(args, types, methodName));
    }

    /** Calls the component's public method of that name and argument count. */
    static Object invoke(Object component, Object name, Object[] args) {
        for (Method method : component.getClass().getMethods()) {
            if (method.getName().equals(name) && method.getParameterCount() == args.length) {
                Class<?>[] types = method.getParameterTypes();
                for (int i = 0; i < args.length; i++) {
                    args[i] = types[i] == int.class ? ((Number) args[i]).intValue()
                            : types[i] == boolean.class && args[i] instanceof String ? Boolean.valueOf((String) args[i])
                            : args[i];
                }
                try {
                    Object result = method.invoke(component, args);
                    return method.getReturnType() == void.class ? Values.empty
                            : result instanceof Integer ? ((Integer) result).longValue() : result;
                } catch (InvocationTargetException e) {
                    throw e.getCause() instanceof RuntimeException ? (RuntimeException) e.getCause() : new IllegalStateException(e.getCause());
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
        throw new IllegalArgumentException(component + " has no " + name + " taking " + args.length + " argument(s)");
    }
}

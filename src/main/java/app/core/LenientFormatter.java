/*
 * Builds a message from a template and arguments without letting a null argument or a throwing
 * toString stop it. Arguments are first turned into strings, then substituted into successive %s
 * markers, and any that are left over are listed at the end.
 */
package app.core;

import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Formata string de modo a não lançar exceções em caso de valores nulos ou inválidos.
 * <p>
 * Substitui cada "%s" pelo argumento seguinte; argumentos que sobram são anexados
 * entre colchetes e falhas de toString() viram um texto descritivo.
 */
public abstract class LenientFormatter {

    public static String format(String template, Object... args) {
        int argindex = 0;
        // The capacity guesses 16 characters per argument; a null template throws here.
        StringBuilder builder = new StringBuilder(template.length() + 16 * args.length);
        int templateStart = 0;

        for (argindex = 0; argindex < args.length; argindex++) {
            Object arg = args[argindex];
            String lenientToString;
            if (arg == null) {
                lenientToString = "null";
            } else {
                try {
                    lenientToString = arg.toString();
                } catch (Exception e) {

                    // The class name and identity hash stand in for the text, since calling
                    // toString again would throw again.
                    String objectToString = arg.getClass().getName() + '@' + Integer.toHexString(System.identityHashCode(arg));
                    Logger.getLogger("com.google.common.base.Strings").logp(Level.WARNING, "com.google.common.base.Strings", "lenientToString", "Exception during lenientFormat for ".concat(objectToString), e);
                    lenientToString = "<" + objectToString + " threw " + e.getClass().getName() + ">";
                }
            }
            // The strings are written back into args, so an array a caller passes as varargs ends
            // up holding them.
            args[argindex] = lenientToString;
        }

        argindex = 0;
        int placeholderStart = template.indexOf("%s", templateStart);
        while (argindex < args.length && placeholderStart != -1) {
            builder.append(template, templateStart, placeholderStart);
            builder.append(args[argindex]);
            templateStart = placeholderStart + 2;
            argindex++;
            placeholderStart = template.indexOf("%s", templateStart);
        }
        builder.append(template, templateStart, template.length());

        // format("a %s b", 1, 2) gives "a 1 b [2]", while format("%s %s", 1) keeps the second
        // marker and gives "1 %s".
        if (argindex < args.length) {
            builder.append(" [");
            builder.append(args[argindex++]);
            while (argindex < args.length) {
                builder.append(", ");
                builder.append(args[argindex++]);
            }
            builder.append(']');
        }

        return builder.toString();
    }
}

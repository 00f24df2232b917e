package app.core;

import runtime.Checks;
import app.function.Callback;

/**
 * ConfigurableValue é um valor que expõe seu conteúdo e pode gerar outro valor
 * a partir de um nome e de uma callback.
 */

public abstract class ConfigurableValue {

    // Retorna o valor atual
    public abstract Object getValue();
    // Gera um valor a partir de um nome e de uma callback
    public abstract ConfigurableValue withCallback(String name, Callback callback);


    // Gera uma descrição textual do valor
    public static String describeValue(Object value, String description) {
        // Only value is checked; a null description is concatenated as "null". Example:
        // describeValue(5, "max") gives "max value: 5".
        Checks.checkParameter(value, "value");
        return description + " value: " + value;
    }

}

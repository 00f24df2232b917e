package app.core;

import app.base.BaseComponent;

/**
 * Classe base abstrata que expõe uma constante de flags.
 */
public abstract class BaseFlagsHolder extends BaseComponent implements ComponentContract {

    /**
     * Set in a static block, so FLAGS is not inlined as a compile-time constant.
     */
    public static final int FLAGS;

    static {
        FLAGS = 0;
    }
}

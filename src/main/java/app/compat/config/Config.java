package app.compat.config;

public final class Config {
    public static final int ALIGN_BASELINE = 4;
}

package cn.cyvero.tbhru.qcgu;

public final class BuildConfig {
    public static final boolean DEBUG = false;
}

/*
 * The app's JNI library "bake": BaseApplication.domain2() and domain3() give the base addresses of
 * the backend. They are read from the Java system property "bake.backend" (for example
 * http://127.0.0.1:8765), which points at the backend stand-in on this machine (see README.md).
 */
#include <jni.h>
#include <stdio.h>

static jstring backend_url(JNIEnv *env, const char *path) {
    jclass system = (*env)->FindClass(env, "java/lang/System");
    jmethodID get = (*env)->GetStaticMethodID(env, system, "getProperty",
                                              "(Ljava/lang/String;Ljava/lang/String;)Ljava/lang/String;");
    jstring key = (*env)->NewStringUTF(env, "bake.backend");
    jstring fallback = (*env)->NewStringUTF(env, "http://127.0.0.1:8765");
    jstring base = (jstring) (*env)->CallStaticObjectMethod(env, system, get, key, fallback);
    const char *chars = (*env)->GetStringUTFChars(env, base, NULL);
    char url[1024];
    snprintf(url, sizeof url, "%s/%s", chars, path);
    (*env)->ReleaseStringUTFChars(env, base, chars);
    return (*env)->NewStringUTF(env, url);
}

JNIEXPORT jstring JNICALL Java_com_sy_lk_bake_base_BaseApplication_domain2(JNIEnv *env, jclass clazz) {
    (void) clazz;
    return backend_url(env, "domain2");
}

JNIEXPORT jstring JNICALL Java_com_sy_lk_bake_base_BaseApplication_domain3(JNIEnv *env, jclass clazz) {
    (void) clazz;
    return backend_url(env, "domain3");
}

/*
 * Stand-in for the game's native library libgame.so (the engine and the game's
 * Lua scripts are not here): nativeBuyItemFinished prints the item id to
 * Java's System.err.
 */
#include <jni.h>
#include <stdio.h>

JNIEXPORT void JNICALL Java_com_game_pop_Bubble_nativeBuyItemFinished(JNIEnv *env, jobject self, jstring itemId)
{
	char line[256];
	const char *id = (*env)->GetStringUTFChars(env, itemId, NULL);
	snprintf(line, sizeof line, "nativeBuyItemFinished %s", id);
	(*env)->ReleaseStringUTFChars(env, itemId, id);

	jclass system = (*env)->FindClass(env, "java/lang/System");
	jfieldID errField = (*env)->GetStaticFieldID(env, system, "err", "Ljava/io/PrintStream;");
	jobject err = (*env)->GetStaticObjectField(env, system, errField);
	jmethodID println = (*env)->GetMethodID(env, (*env)->GetObjectClass(env, err), "println", "(Ljava/lang/String;)V");
	(*env)->CallVoidMethod(env, err, println, (*env)->NewStringUTF(env, line));
}

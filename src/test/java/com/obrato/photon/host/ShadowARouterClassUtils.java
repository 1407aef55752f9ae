package com.obrato.photon.host;

import android.content.Context;

import com.google.common.reflect.ClassPath;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.IOException;
import java.util.HashSet;
import java.util.Set;

/**
 * Host part for ARouter: on a device it finds its generated route tables by scanning the app's dex
 * files, which a JVM host has none of. This lists the same generated classes from the class path.
 * Set for every run in robolectric.properties.
 */
@Implements(className = "com.alibaba.android.arouter.utils.ClassUtils", isInAndroidSdk = false)
public class ShadowARouterClassUtils {

  @Implementation
  public static Set<String> getFileNameByPackageName(Context context, String packageName) throws IOException {
    Set<String> names = new HashSet<>();
    for (ClassPath.ClassInfo info : ClassPath.from(ShadowARouterClassUtils.class.getClassLoader()).getAllClasses()) {
      if (info.getName().startsWith(packageName)) {
        names.add(info.getName());
      }
    }
    return names;
  }
}

package com.ironsource.adqualitysdk.sdk.ads;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class ReflectUtils {

  static final class MethodKey {
    private static int keyCounter = 1;
    private static int keyState;
    private Class type;
    private static char lvl = '\u0006';
    private static char[] json = {};
    private String name;
    private List<Class> paramTypes;

    public MethodKey(Object target, String name, List<Class> paramTypes) {
      type = target instanceof Class ? (Class)target : target.getClass(); this.name = name; this.paramTypes = paramTypes;
    }

    @Override
    public final boolean equals(Object obj) {
      if (this == obj) {
        int v = keyState + 53;
        keyCounter = v % 128;
        return true;
      }
      if (obj != null && MethodKey.class == obj.getClass()) {
        MethodKey methodKey = (MethodKey) obj;
        if (!type.equals(methodKey.type)) {
          int v = keyState + 119;
          keyCounter = v % 128;
          return false;
        }
        if (!name.equals(methodKey.name)) {
          return false;
        }
        return paramTypes.equals(methodKey.paramTypes);
      }
      return false;
    }

    @Override
    public final int hashCode() {
      int v = keyState + 63;
      keyCounter = v % 128;
      int n = type.hashCode();
      n = 31 * n + name.hashCode();
      n = 31 * n + paramTypes.hashCode();
      v = keyState + 35;
      keyCounter = v % 128;
      if (v % 2 == 0) {
        int k = 41 / 0;
      }
      return n;
    }

    // Decodes an obfuscated string by substituting character pairs from the lookup table.
    private static String decodeString(int paramInt1, byte paramByte, String paramString) {
      char[] arrayOfChar1 = paramString != null ? paramString.toCharArray() : null;
      synchronized (PairCipherState.LOCK) {
        char[] arrayOfChar2 = json;
        char c = lvl;
        char[] arrayOfChar3 = new char[paramInt1];
        if (paramInt1 % 2 != 0) {
          paramInt1--;
          arrayOfChar3[paramInt1] = ((char)(arrayOfChar1[paramInt1] - paramByte));
        }
        if (paramInt1 > 1) {
          PairCipherState.index = 0;
          while (PairCipherState.index < paramInt1) {
            PairCipherState.first = arrayOfChar1[PairCipherState.index];
            PairCipherState.second = arrayOfChar1[PairCipherState.index + 1];
            if (PairCipherState.first == PairCipherState.second) {
              arrayOfChar3[PairCipherState.index] = ((char)(PairCipherState.first - paramByte));
              arrayOfChar3[PairCipherState.index + 1] = ((char)(PairCipherState.second - paramByte));
            } else {
              PairCipherState.firstRow = PairCipherState.first / c;
              PairCipherState.firstCol = PairCipherState.first % c;
              PairCipherState.secondRow = PairCipherState.second / c;
              PairCipherState.secondCol = PairCipherState.second % c;
              if (PairCipherState.firstCol == PairCipherState.secondCol) {
                PairCipherState.firstRow = (PairCipherState.firstRow + c - 1) % c;
                PairCipherState.secondRow = (PairCipherState.secondRow + c - 1) % c;
                int i = PairCipherState.firstRow * c + PairCipherState.firstCol;
                int j = PairCipherState.secondRow * c + PairCipherState.secondCol;
                int pos = PairCipherState.index;
                arrayOfChar3[pos] = arrayOfChar2[i];
                arrayOfChar3[pos + 1] = arrayOfChar2[j];
              } else if (PairCipherState.firstRow == PairCipherState.secondRow) {
                PairCipherState.firstCol = (PairCipherState.firstCol + c - 1) % c;
                PairCipherState.secondCol = (PairCipherState.secondCol + c - 1) % c;
                int k = PairCipherState.firstRow * c + PairCipherState.firstCol;
                int m = PairCipherState.secondRow * c + PairCipherState.secondCol;
                int pos = PairCipherState.index;
                arrayOfChar3[pos] = arrayOfChar2[k];
                arrayOfChar3[pos + 1] = arrayOfChar2[m];
              } else {
                int n = PairCipherState.firstRow * c + PairCipherState.secondCol;
                int i1 = PairCipherState.secondRow * c + PairCipherState.firstCol;
                int pos = PairCipherState.index;
                arrayOfChar3[pos] = arrayOfChar2[n];
                arrayOfChar3[pos + 1] = arrayOfChar2[i1];
              }
            }
            PairCipherState.index += 2;
          }
        }
        return new String(arrayOfChar3);
      }
    }

    @Override
    public final String toString()
    {
      String str = new StringBuilder().append(decodeString(17 - (ViewConfiguration.getDoubleTapTimeout() >> 16), (byte)(33 - MotionEvent
        .axisFromString("")), "").intern()).append(decodeString(KeyEvent
        .keyCodeFromString("") + 13, (byte)(android.os.Process.getGidForName("") + 77), "").intern()).append(type).append(decodeString((ViewConfiguration.getWindowTouchSlop() >> 8) + 15, (byte)(111 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24)), "").intern()).append(name).append('\'').append(decodeString(13 - TextUtils.indexOf("", '0', 0, 0), (byte)(61 - (ViewConfiguration.getKeyRepeatDelay() >> 16)), "").intern()).append(paramTypes).append('}').toString();

      int v = keyCounter + 89;
      keyState = v % 128;

      return str;
    }
  }

  private static int addmsg;
  private static int counter = 1;
  private static char[] json;
  private static Map<MethodKey, Method> methodCache;
  static void initChars()
  {
    json = new char[]{};
  }
  static
  {
    initChars();

    methodCache = new ConcurrentHashMap<>();

    int v = counter + 51;
    addmsg = v % 128;
  }

  public static Object newInstance(Class<?> clazz, List<Object> paramList) throws IllegalAccessException, InstantiationException, InvocationTargetException {
    int v = addmsg + 55;
    counter = v % 128;
    Object instance = findConstructor(clazz, paramList).newInstance(paramList.toArray());
    v = addmsg + 87;
    counter = v % 128;
    return instance;
  }

  private static boolean argsMatch(Class<?>[] paramArrayOfClass, List<Object> paramList) {
    int v = addmsg + 87;
    counter = v % 128;
    int index;
    if (v % 2 == 0) {
      index = 1;
    } else {
      index = 0;
    }
    while (index < paramArrayOfClass.length) {
      v = counter + 41;
      addmsg = v % 128;
      if (v % 2 != 0) {
        paramList.get(index);
        throw null;
      }
      Object arg = paramList.get(index);
      if (arg == null && !Object.class.isAssignableFrom(paramArrayOfClass[index])) {
        return false;
      }
      if (arg != null) {
        v = addmsg + 85;
        counter = v % 128;
        if (v % 2 == 0) {
          isAssignable(paramArrayOfClass[index], arg);
          throw null;
        }
        if (!isAssignable(paramArrayOfClass[index], arg)) {
          return false;
        }
      }
      ++index;
    }
    return true;
  }

  private static Constructor findConstructor(Class<?> paramClass, List<Object> paramList) {
    for (Constructor localConstructor : paramClass.getConstructors()) {
      int v = addmsg + 29;
      counter = v % 128;
      if (localConstructor.getParameterTypes().length == paramList.size() && constructorMatches(localConstructor, paramList)) {
        v = counter + 99;
        addmsg = v % 128;
        if (v % 2 != 0) {
          int k = 2 / 0;
        }
        return localConstructor;
      }
    }
    return null;
  }

  public static Class<?> loadClass(String clazz, boolean logIgnored) {
    int v = counter + 25;
    addmsg = v % 128;
    Class<?> loaded;
    try {
      loaded = Class.forName(clazz);
    } catch (Throwable e) {
      if (logIgnored) {
        BridgeLogger.logError(decode("", true, new int[]{}).intern(), new StringBuilder().
                append(decode("", false, new int[]{}).intern()).
                append(clazz).
                append(decode("", false, new int[]{}).intern()).
                toString(), e);
      }
      return null;
    }
    v = counter + 39;
    addmsg = v % 128;
    return loaded;
  }

  public static Method findPublicMethod(Object target, String method, List<Class> paramList) {
    int v = counter + 17;
    addmsg = v % 128;
    NoSuchMethodException error;
    try {
      Class[] arguments = toClassArray(paramList);
      if (!(target instanceof Class)) {
        return target.getClass().getMethod(method, arguments);
      }
      v = addmsg + 9;
      counter = v % 128;
      try {
        if (v % 2 != 0) {
          return ((Class) target).getMethod(method, arguments);
        }
        Method found = ((Class) target).getMethod(method, arguments);
        int k = 19 / 0;
        return found;
      } catch (NoSuchMethodException ignored) {
        // fall back to the methods of Class itself
      }
      return Class.class.getMethod(method, arguments);
    }
    catch (NoSuchMethodException e) {
      error = e;
    }

    BridgeLogger.logError(decode("", true, new int[]{}).intern(), new StringBuilder().
            append(decode("", false, new int[]{}).intern()).
            append(method).
            append(decode("", true, new int[]{}).intern()).
            append(target).
            toString(), error);
    return null;
  }

  private static Method findMethodIn(Class<?> clazz, String method, List<Object> args, boolean isStatic) {
    for (Method meth : clazz.getMethods()) {
      int v = addmsg + 31;
      counter = v % 128;
      if (meth.getName().equals(method) && meth.getParameterTypes().length == args.size()
          && Modifier.isStatic(meth.getModifiers()) == isStatic && paramsMatch(meth, args)) {
        int v2 = addmsg + 101;
        counter = v2 % 128;
        return meth;
      }
    }
    int v = counter + 43;
    addmsg = v % 128;
    return null;
  }

  private static Method findMethodOn(Object instance, String method, List<Object> paramList) {
    int v = addmsg + 79;
    counter = v % 128;
    boolean isStatic = v % 2 == 0;
    return findMethodIn(instance.getClass(), method, paramList, isStatic);
  }

  public static Method resolveMethod(Object instance, String method, List<Object> args) {
    MethodKey key = new MethodKey(instance, method, toClassList(args));
    Method value = methodCache.get(key);
    if (value != null) {
      int v = counter + 17;
      addmsg = v % 128;
      if (argsMatch(value.getParameterTypes(), args)) {
        return value;
      }
      BridgeLogger.logError(decode("", true, new int[]{}).intern(),
          new StringBuilder().append(decode(null, true, new int[]{}).intern()).append(key).toString(), null);
    }
    if((instance instanceof Class))
    {
      int v = addmsg + 73;
      counter = v % 128;
      value = findMethodIn((Class)instance, method, args, true);
      if(value == null)
      {
        value = findMethodOn(Class.class, method, args);
        int v2 = counter + 97;
        addmsg = v2 % 128;
      }
    }
    else
    {
      value = findMethodOn(instance, method, args);
    }
    if(value != null)
    {
      int v = counter + 33;
      addmsg = v % 128;
      methodCache.put(key, value);
      if (v % 2 != 0) {
        throw null;
      }
    }
    return value;
  }

  private static Class[] toClassArray(List<Class> paramList) {
    int v = counter + 97;
    addmsg = v % 128;
    Class[] arrayOfClass;
    int i;
    if (v % 2 != 0) {
      arrayOfClass = new Class[paramList.size()];
      i = 1;
    }
    else {
      arrayOfClass = new Class[paramList.size()];
      i = 0;
    }
    while (i < paramList.size()) {
      v = addmsg + 21;
      counter = v % 128;
      if (v % 2 == 0) {
        arrayOfClass[i] = paramList.get(i);
        i += 23;
        continue;
      }
      arrayOfClass[i] = paramList.get(i);
      ++i;
    }
    v = counter + 57;
    addmsg = v % 128;
    if (v % 2 != 0) {
      throw null;
    }
    return arrayOfClass;
  }

  private static List<Class> toClassList(List<Object> paramList) {
    List<Class> localArrayList = new ArrayList<>();
    Iterator<Object> iterator = paramList.iterator();
    int v = addmsg + 65;
    counter = v % 128;
    while (iterator.hasNext()) {
      Object localObject = iterator.next();
      Class localClass;
      if (localObject != null) {
        int v2 = addmsg + 93;
        counter = v2 % 128;
        localClass = localObject.getClass();
      }
      else {
        localClass = Object.class;
      }
      localArrayList.add(localClass);
    }
    return localArrayList;
  }

  public static boolean isAllowedClass(Class<?> paramClass, List<String> paramList) {
    if (paramClass != null) {
      if (paramList != null) {
        int v = addmsg + 103;
        counter = v % 128;
        if (v % 2 == 0) {
          boolean empty = paramList.isEmpty();
          int k = 35 / 0;
          if (empty) return true;
        }
        else if (paramList.isEmpty()) {
            return true;
        }
        for (String str : paramList) {
          if (str.equals("")) {
            v = counter + 59;
            addmsg = v % 128;
            if (paramClass.getPackage() == null || paramClass.getPackage().getName().equals("")) {
              return true;
            }
          }
          if (!str.equals("") && paramClass.getName().startsWith(str)) {
            return true;
          }
        }
        if (ReflectUtils.class.getName().startsWith(decode("", true, new int[]{}).intern())) {
          return false;
        }
        if (ReflectUtils.class.getPackage() == null) {
          v = addmsg + 5;
          counter = v % 128;
          if (paramClass.getPackage() == null)
            return true;
        }
        if ((ReflectUtils.class.getPackage() == null) || (!ReflectUtils.class.getPackage().equals(paramClass.getPackage()))) {
          return false;
        }
      }
      return true;
    }
    return false;
  }

  private static boolean isAssignable(Class<?> paramClass, Object paramObject) {
    Class<?> localClass = paramObject.getClass();
    int v;
    if (paramClass.isAssignableFrom(Byte.TYPE) && localClass.isAssignableFrom(Byte.class)) return true;
    if (paramClass.isAssignableFrom(Short.TYPE) && localClass.isAssignableFrom(Short.class)) return true;
    if (paramClass.isAssignableFrom(Short.TYPE)) {
      v = addmsg + 73;
      counter = v % 128;
      if (localClass.isAssignableFrom(Byte.class)) return true;
    }
    if (paramClass.isAssignableFrom(Integer.TYPE) && localClass.isAssignableFrom(Integer.class)) return true;
    if (paramClass.isAssignableFrom(Integer.TYPE) && localClass.isAssignableFrom(Short.class)) return true;
    if (paramClass.isAssignableFrom(Integer.TYPE)) {
      v = counter + 25;
      addmsg = v % 128;
      if (v % 2 != 0) {
        localClass.isAssignableFrom(Byte.class);
        throw null;
      }
      if (localClass.isAssignableFrom(Byte.class)) return true;
    }
    if (paramClass.isAssignableFrom(Long.TYPE) && localClass.isAssignableFrom(Long.class)) return true;
    if (paramClass.isAssignableFrom(Long.TYPE) && localClass.isAssignableFrom(Integer.class)) return true;
    if (paramClass.isAssignableFrom(Long.TYPE)) {
      v = addmsg + 17;
      counter = v % 128;
      if (v % 2 == 0) {
        boolean assignable = localClass.isAssignableFrom(Short.class);
        int k = 56 / 0;
        if (assignable) return true;
      } else if (localClass.isAssignableFrom(Short.class)) {
        return true;
      }
    }
    if (paramClass.isAssignableFrom(Long.TYPE)) {
      v = addmsg + 91;
      counter = v % 128;
      if (localClass.isAssignableFrom(Byte.class)) return true;
    }
    if (paramClass.isAssignableFrom(Float.TYPE) && localClass.isAssignableFrom(Float.class)) return true;
    if (paramClass.isAssignableFrom(Float.TYPE)) {
      v = addmsg + 61;
      counter = v % 128;
      if (v % 2 == 0) {
        localClass.isAssignableFrom(Long.class);
        throw null;
      }
      if (localClass.isAssignableFrom(Long.class)) return true;
    }
    if (paramClass.isAssignableFrom(Float.TYPE) && localClass.isAssignableFrom(Integer.class)) return true;
    if (paramClass.isAssignableFrom(Float.TYPE) && localClass.isAssignableFrom(Short.class)) return true;
    if (paramClass.isAssignableFrom(Float.TYPE)) {
      v = counter + 13;
      addmsg = v % 128;
      if (v % 2 != 0) {
        localClass.isAssignableFrom(Byte.class);
        throw null;
      }
      if (localClass.isAssignableFrom(Byte.class)) return true;
    }
    if (paramClass.isAssignableFrom(Double.TYPE) && localClass.isAssignableFrom(Double.class)) return true;
    if (paramClass.isAssignableFrom(Double.TYPE)) {
      v = addmsg + 51;
      counter = v % 128;
      if (v % 2 == 0) {
        localClass.isAssignableFrom(Float.class);
        throw null;
      }
      if (localClass.isAssignableFrom(Float.class)) return true;
    }
    if (paramClass.isAssignableFrom(Double.TYPE)) {
      v = counter + 55;
      addmsg = v % 128;
      if (v % 2 != 0) {
        boolean assignable = localClass.isAssignableFrom(Long.class);
        int k = 77 / 0;
        if (assignable) return true;
      } else if (localClass.isAssignableFrom(Long.class)) {
        return true;
      }
    }
    if (paramClass.isAssignableFrom(Double.TYPE) && localClass.isAssignableFrom(Integer.class)) return true;
    if (paramClass.isAssignableFrom(Double.TYPE)) {
      v = addmsg + 3;
      counter = v % 128;
      if (v % 2 == 0) {
        boolean assignable = localClass.isAssignableFrom(Short.class);
        int k = 57 / 0;
        if (assignable) return true;
      } else if (localClass.isAssignableFrom(Short.class)) {
        return true;
      }
    }
    if (paramClass.isAssignableFrom(Double.TYPE) && localClass.isAssignableFrom(Byte.class)) return true;
    if (paramClass.isAssignableFrom(Boolean.TYPE) && localClass.isAssignableFrom(Boolean.class)) return true;
    if (!paramClass.isAssignableFrom(localClass)) {
      return false;
    }
    v = addmsg + 67;
    counter = v % 128;
    return true;
  }

  private static boolean constructorMatches(Constructor<?> paramConstructor, List<Object> paramList) {
    int v = counter + 75;
    addmsg = v % 128;
    Class[] parameterTypes = paramConstructor.getParameterTypes();
    boolean result;
    if (v % 2 == 0) {
      result = argsMatch(parameterTypes, paramList);
    } else {
      result = argsMatch(parameterTypes, paramList);
      int k = 85 / 0;
    }
    return result;
  }

  public static Method[] concatMethods(Method[] ms, Method[] methods) {
    int v = counter + 13;
    addmsg = v % 128;
    int x = ms.length;
    int y = x + methods.length;
    Method[] arrmethod = new Method[y];
    System.arraycopy(ms, 0, arrmethod, 0, x);
    System.arraycopy(methods, 0, arrmethod, x, methods.length);
    v = addmsg + 119;
    counter = v % 128;
    return arrmethod;
  }

  public static Field[] concatFields(Field[] fs1, Field[] fs2) {
    int v = addmsg + 87;
    counter = v % 128;
    int x = fs1.length;
    int y = x + fs2.length;
    Field[] arrfield = new Field[y];
    System.arraycopy(fs1, 0, arrfield, 0, x);
    System.arraycopy(fs2, 0, arrfield, x, fs2.length);
    v = counter + 71;
    addmsg = v % 128;
    if (v % 2 != 0) {
      int k = 25 / 0;
    }
    return arrfield;
  }

  private static boolean paramsMatch(Method m, List<Object> args) {
    int v = counter + 117;
    addmsg = v % 128;
    boolean result;
    if (v % 2 == 0) {
      result = argsMatch(m.getParameterTypes(), args);
    } else {
      result = argsMatch(m.getParameterTypes(), args);
      int k = 9 / 0;
    }
    v = counter + 113;
    addmsg = v % 128;
    return result;
  }

  public static Object instantiate(Class<?> itemClass, List<Object> params, Class<?>...classes) {
    try {
      int v = counter + 109;
      addmsg = v % 128;
      boolean x = v % 2 != 0;
      Constructor constructor = itemClass.getConstructor(classes);
      Object[] args = params.toArray();
      if (x) {
        constructor.newInstance(args);
        throw null;
      }
      return constructor.newInstance(args);
    } catch (Throwable undeclared) {
      throw sneakyThrow(undeclared);
    }
  }

  // Decodes an obfuscated string from the shared character table.
  private static String decode(String s, boolean reverse, int[] params) {
    try {
      byte[] bits = s != null ? s.getBytes("") : null;
      synchronized (CharShiftState.LOCK) {
        int offset = params[0];
        int length = params[1];
        int shift = params[2];
        int rotate = params[3];
        char[] table = json;
        char[] chars = new char[length];
        System.arraycopy(table, offset, chars, 0, length);
        if (bits != null) {
          char[] out = new char[length];
          CharShiftState.index = 0;
          char previous = '\0';
          while (CharShiftState.index < length) {
            int idx = CharShiftState.index;
            if (bits[idx] == 1) {
              out[idx] = (char) ((chars[idx] << 1) + 1 - previous);
            } else {
              out[idx] = (char) ((chars[idx] << 1) - previous);
            }
            previous = out[idx];
            CharShiftState.index = idx + 1;
          }
          chars = out;
        }
        if (rotate > 0) {
          char[] copy = new char[length];
          System.arraycopy(chars, 0, copy, 0, length);
          int rest = length - rotate;
          System.arraycopy(copy, 0, chars, rest, rotate);
          System.arraycopy(copy, rotate, chars, 0, rest);
        }
        if (reverse) {
          char[] reversed = new char[length];
          CharShiftState.index = 0;
          while (CharShiftState.index < length) {
            int idx = CharShiftState.index;
            reversed[idx] = chars[length - idx - 1];
            CharShiftState.index = idx + 1;
          }
          chars = reversed;
        }
        if (shift > 0) {
          CharShiftState.index = 0;
          while (CharShiftState.index < length) {
            int idx = CharShiftState.index;
            chars[idx] -= params[2];
            CharShiftState.index = idx + 1;
          }
        }
        return new String(chars);
      }
    } catch (Throwable undeclared) {
      throw sneakyThrow(undeclared);
    }
  }

  // Rethrows any throwable without declaring it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }

  public interface ProxyHandler {
    void invoke(Object proxy, Method method, Object[] args);
  }

  public static boolean isNull(Object value) {
    return value == null;
  }

  // A proxy of the interface and of JsTarget, whose getValue() answers the target; every other call
  // goes to the handler, then on to the target when there is one.
  public static Object createProxy(Class<?> iface, final Object target, final ProxyHandler handler) {
    return Proxy.newProxyInstance(ReflectUtils.class.getClassLoader(), new Class[]{iface, JsTarget.class},
        new InvocationHandler() {
          @Override
          public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
            if (method.getDeclaringClass() == JsTarget.class) {
              return target;
            }
            handler.invoke(proxy, method, args);
            return target != null ? method.invoke(target, args) : null;
          }
        });
  }

}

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
    private static char gridSize = '\u0006';
    private static char[] grid = {};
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
        int trap = 41 / 0;
      }
      return n;
    }

    // Decodes an obfuscated string by substituting character pairs from the lookup table.
    private static String decodeString(int length, byte shift, String text) {
      char[] chars = text != null ? text.toCharArray() : null;
      synchronized (PairCipherState.LOCK) {
        char[] table = grid;
        char size = gridSize;
        char[] out = new char[length];
        if (length % 2 != 0) {
          length--;
          out[length] = ((char)(chars[length] - shift));
        }
        if (length > 1) {
          PairCipherState.index = 0;
          while (PairCipherState.index < length) {
            PairCipherState.first = chars[PairCipherState.index];
            PairCipherState.second = chars[PairCipherState.index + 1];
            if (PairCipherState.first == PairCipherState.second) {
              out[PairCipherState.index] = ((char)(PairCipherState.first - shift));
              out[PairCipherState.index + 1] = ((char)(PairCipherState.second - shift));
            } else {
              PairCipherState.firstRow = PairCipherState.first / size;
              PairCipherState.firstCol = PairCipherState.first % size;
              PairCipherState.secondRow = PairCipherState.second / size;
              PairCipherState.secondCol = PairCipherState.second % size;
              if (PairCipherState.firstCol == PairCipherState.secondCol) {
                PairCipherState.firstRow = (PairCipherState.firstRow + size - 1) % size;
                PairCipherState.secondRow = (PairCipherState.secondRow + size - 1) % size;
                int firstCell = PairCipherState.firstRow * size + PairCipherState.firstCol;
                int secondCell = PairCipherState.secondRow * size + PairCipherState.secondCol;
                int at = PairCipherState.index;
                out[at] = table[firstCell];
                out[at + 1] = table[secondCell];
              } else if (PairCipherState.firstRow == PairCipherState.secondRow) {
                PairCipherState.firstCol = (PairCipherState.firstCol + size - 1) % size;
                PairCipherState.secondCol = (PairCipherState.secondCol + size - 1) % size;
                int firstCell = PairCipherState.firstRow * size + PairCipherState.firstCol;
                int secondCell = PairCipherState.secondRow * size + PairCipherState.secondCol;
                int at = PairCipherState.index;
                out[at] = table[firstCell];
                out[at + 1] = table[secondCell];
              } else {
                int firstCell = PairCipherState.firstRow * size + PairCipherState.secondCol;
                int secondCell = PairCipherState.secondRow * size + PairCipherState.firstCol;
                int at = PairCipherState.index;
                out[at] = table[firstCell];
                out[at + 1] = table[secondCell];
              }
            }
            PairCipherState.index += 2;
          }
        }
        return new String(out);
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

  private static int flowState;
  private static int counter = 1;
  private static char[] charTable;
  private static Map<MethodKey, Method> methodCache;
  static void initChars()
  {
    charTable = new char[]{};
  }
  static
  {
    initChars();

    methodCache = new ConcurrentHashMap<>();

    int v = counter + 51;
    flowState = v % 128;
  }

  public static Object newInstance(Class<?> clazz, List<Object> args) throws IllegalAccessException, InstantiationException, InvocationTargetException {
    int v = flowState + 55;
    counter = v % 128;
    Object instance = findConstructor(clazz, args).newInstance(args.toArray());
    v = flowState + 87;
    counter = v % 128;
    return instance;
  }

  private static boolean argsMatch(Class<?>[] types, List<Object> args) {
    int v = flowState + 87;
    counter = v % 128;
    int index;
    if (v % 2 == 0) {
      index = 1;
    } else {
      index = 0;
    }
    while (index < types.length) {
      v = counter + 41;
      flowState = v % 128;
      if (v % 2 != 0) {
        args.get(index);
        throw null;
      }
      Object arg = args.get(index);
      if (arg == null && !Object.class.isAssignableFrom(types[index])) {
        return false;
      }
      if (arg != null) {
        v = flowState + 85;
        counter = v % 128;
        if (v % 2 == 0) {
          isAssignable(types[index], arg);
          throw null;
        }
        if (!isAssignable(types[index], arg)) {
          return false;
        }
      }
      ++index;
    }
    return true;
  }

  private static Constructor findConstructor(Class<?> clazz, List<Object> args) {
    for (Constructor constructor : clazz.getConstructors()) {
      int v = flowState + 29;
      counter = v % 128;
      if (constructor.getParameterTypes().length == args.size() && constructorMatches(constructor, args)) {
        v = counter + 99;
        flowState = v % 128;
        if (v % 2 != 0) {
          int trap = 2 / 0;
        }
        return constructor;
      }
    }
    return null;
  }

  public static Class<?> loadClass(String clazz, boolean logIgnored) {
    int v = counter + 25;
    flowState = v % 128;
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
    flowState = v % 128;
    return loaded;
  }

  public static Method findPublicMethod(Object target, String method, List<Class> paramTypes) {
    int v = counter + 17;
    flowState = v % 128;
    NoSuchMethodException error;
    try {
      Class[] arguments = toClassArray(paramTypes);
      if (!(target instanceof Class)) {
        return target.getClass().getMethod(method, arguments);
      }
      v = flowState + 9;
      counter = v % 128;
      try {
        if (v % 2 != 0) {
          return ((Class) target).getMethod(method, arguments);
        }
        Method found = ((Class) target).getMethod(method, arguments);
        int trap = 19 / 0;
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
    for (Method candidate : clazz.getMethods()) {
      int v = flowState + 31;
      counter = v % 128;
      if (candidate.getName().equals(method) && candidate.getParameterTypes().length == args.size()
          && Modifier.isStatic(candidate.getModifiers()) == isStatic && paramsMatch(candidate, args)) {
        int v2 = flowState + 101;
        counter = v2 % 128;
        return candidate;
      }
    }
    int v = counter + 43;
    flowState = v % 128;
    return null;
  }

  private static Method findMethodOn(Object instance, String method, List<Object> args) {
    int v = flowState + 79;
    counter = v % 128;
    boolean isStatic = v % 2 == 0;
    return findMethodIn(instance.getClass(), method, args, isStatic);
  }

  public static Method resolveMethod(Object instance, String method, List<Object> args) {
    MethodKey key = new MethodKey(instance, method, toClassList(args));
    Method value = methodCache.get(key);
    if (value != null) {
      int v = counter + 17;
      flowState = v % 128;
      if (argsMatch(value.getParameterTypes(), args)) {
        return value;
      }
      BridgeLogger.logError(decode("", true, new int[]{}).intern(),
          new StringBuilder().append(decode(null, true, new int[]{}).intern()).append(key).toString(), null);
    }
    if((instance instanceof Class))
    {
      int v = flowState + 73;
      counter = v % 128;
      value = findMethodIn((Class)instance, method, args, true);
      if(value == null)
      {
        value = findMethodOn(Class.class, method, args);
        int v2 = counter + 97;
        flowState = v2 % 128;
      }
    }
    else
    {
      value = findMethodOn(instance, method, args);
    }
    if(value != null)
    {
      int v = counter + 33;
      flowState = v % 128;
      methodCache.put(key, value);
      if (v % 2 != 0) {
        throw null;
      }
    }
    return value;
  }

  private static Class[] toClassArray(List<Class> types) {
    int v = counter + 97;
    flowState = v % 128;
    Class[] classes;
    int index;
    if (v % 2 != 0) {
      classes = new Class[types.size()];
      index = 1;
    }
    else {
      classes = new Class[types.size()];
      index = 0;
    }
    while (index < types.size()) {
      v = flowState + 21;
      counter = v % 128;
      if (v % 2 == 0) {
        classes[index] = types.get(index);
        index += 23;
        continue;
      }
      classes[index] = types.get(index);
      ++index;
    }
    v = counter + 57;
    flowState = v % 128;
    if (v % 2 != 0) {
      throw null;
    }
    return classes;
  }

  private static List<Class> toClassList(List<Object> args) {
    List<Class> classes = new ArrayList<>();
    Iterator<Object> iterator = args.iterator();
    int v = flowState + 65;
    counter = v % 128;
    while (iterator.hasNext()) {
      Object arg = iterator.next();
      Class type;
      if (arg != null) {
        int v2 = flowState + 93;
        counter = v2 % 128;
        type = arg.getClass();
      }
      else {
        type = Object.class;
      }
      classes.add(type);
    }
    return classes;
  }

  public static boolean isAllowedClass(Class<?> clazz, List<String> prefixes) {
    if (clazz != null) {
      if (prefixes != null) {
        int v = flowState + 103;
        counter = v % 128;
        if (v % 2 == 0) {
          boolean empty = prefixes.isEmpty();
          int trap = 35 / 0;
          if (empty) return true;
        }
        else if (prefixes.isEmpty()) {
            return true;
        }
        for (String prefix : prefixes) {
          if (prefix.equals("")) {
            v = counter + 59;
            flowState = v % 128;
            if (clazz.getPackage() == null || clazz.getPackage().getName().equals("")) {
              return true;
            }
          }
          if (!prefix.equals("") && clazz.getName().startsWith(prefix)) {
            return true;
          }
        }
        if (ReflectUtils.class.getName().startsWith(decode("", true, new int[]{}).intern())) {
          return false;
        }
        if (ReflectUtils.class.getPackage() == null) {
          v = flowState + 5;
          counter = v % 128;
          if (clazz.getPackage() == null)
            return true;
        }
        if ((ReflectUtils.class.getPackage() == null) || (!ReflectUtils.class.getPackage().equals(clazz.getPackage()))) {
          return false;
        }
      }
      return true;
    }
    return false;
  }

  private static boolean isAssignable(Class<?> type, Object value) {
    Class<?> valueClass = value.getClass();
    int v;
    if (type.isAssignableFrom(Byte.TYPE) && valueClass.isAssignableFrom(Byte.class)) return true;
    if (type.isAssignableFrom(Short.TYPE) && valueClass.isAssignableFrom(Short.class)) return true;
    if (type.isAssignableFrom(Short.TYPE)) {
      v = flowState + 73;
      counter = v % 128;
      if (valueClass.isAssignableFrom(Byte.class)) return true;
    }
    if (type.isAssignableFrom(Integer.TYPE) && valueClass.isAssignableFrom(Integer.class)) return true;
    if (type.isAssignableFrom(Integer.TYPE) && valueClass.isAssignableFrom(Short.class)) return true;
    if (type.isAssignableFrom(Integer.TYPE)) {
      v = counter + 25;
      flowState = v % 128;
      if (v % 2 != 0) {
        valueClass.isAssignableFrom(Byte.class);
        throw null;
      }
      if (valueClass.isAssignableFrom(Byte.class)) return true;
    }
    if (type.isAssignableFrom(Long.TYPE) && valueClass.isAssignableFrom(Long.class)) return true;
    if (type.isAssignableFrom(Long.TYPE) && valueClass.isAssignableFrom(Integer.class)) return true;
    if (type.isAssignableFrom(Long.TYPE)) {
      v = flowState + 17;
      counter = v % 128;
      if (v % 2 == 0) {
        boolean assignable = valueClass.isAssignableFrom(Short.class);
        int trap = 56 / 0;
        if (assignable) return true;
      } else if (valueClass.isAssignableFrom(Short.class)) {
        return true;
      }
    }
    if (type.isAssignableFrom(Long.TYPE)) {
      v = flowState + 91;
      counter = v % 128;
      if (valueClass.isAssignableFrom(Byte.class)) return true;
    }
    if (type.isAssignableFrom(Float.TYPE) && valueClass.isAssignableFrom(Float.class)) return true;
    if (type.isAssignableFrom(Float.TYPE)) {
      v = flowState + 61;
      counter = v % 128;
      if (v % 2 == 0) {
        valueClass.isAssignableFrom(Long.class);
        throw null;
      }
      if (valueClass.isAssignableFrom(Long.class)) return true;
    }
    if (type.isAssignableFrom(Float.TYPE) && valueClass.isAssignableFrom(Integer.class)) return true;
    if (type.isAssignableFrom(Float.TYPE) && valueClass.isAssignableFrom(Short.class)) return true;
    if (type.isAssignableFrom(Float.TYPE)) {
      v = counter + 13;
      flowState = v % 128;
      if (v % 2 != 0) {
        valueClass.isAssignableFrom(Byte.class);
        throw null;
      }
      if (valueClass.isAssignableFrom(Byte.class)) return true;
    }
    if (type.isAssignableFrom(Double.TYPE) && valueClass.isAssignableFrom(Double.class)) return true;
    if (type.isAssignableFrom(Double.TYPE)) {
      v = flowState + 51;
      counter = v % 128;
      if (v % 2 == 0) {
        valueClass.isAssignableFrom(Float.class);
        throw null;
      }
      if (valueClass.isAssignableFrom(Float.class)) return true;
    }
    if (type.isAssignableFrom(Double.TYPE)) {
      v = counter + 55;
      flowState = v % 128;
      if (v % 2 != 0) {
        boolean assignable = valueClass.isAssignableFrom(Long.class);
        int trap = 77 / 0;
        if (assignable) return true;
      } else if (valueClass.isAssignableFrom(Long.class)) {
        return true;
      }
    }
    if (type.isAssignableFrom(Double.TYPE) && valueClass.isAssignableFrom(Integer.class)) return true;
    if (type.isAssignableFrom(Double.TYPE)) {
      v = flowState + 3;
      counter = v % 128;
      if (v % 2 == 0) {
        boolean assignable = valueClass.isAssignableFrom(Short.class);
        int trap = 57 / 0;
        if (assignable) return true;
      } else if (valueClass.isAssignableFrom(Short.class)) {
        return true;
      }
    }
    if (type.isAssignableFrom(Double.TYPE) && valueClass.isAssignableFrom(Byte.class)) return true;
    if (type.isAssignableFrom(Boolean.TYPE) && valueClass.isAssignableFrom(Boolean.class)) return true;
    if (!type.isAssignableFrom(valueClass)) {
      return false;
    }
    v = flowState + 67;
    counter = v % 128;
    return true;
  }

  private static boolean constructorMatches(Constructor<?> constructor, List<Object> args) {
    int v = counter + 75;
    flowState = v % 128;
    Class[] parameterTypes = constructor.getParameterTypes();
    boolean result;
    if (v % 2 == 0) {
      result = argsMatch(parameterTypes, args);
    } else {
      result = argsMatch(parameterTypes, args);
      int trap = 85 / 0;
    }
    return result;
  }

  public static Method[] concatMethods(Method[] first, Method[] second) {
    int v = counter + 13;
    flowState = v % 128;
    int firstLength = first.length;
    int length = firstLength + second.length;
    Method[] merged = new Method[length];
    System.arraycopy(first, 0, merged, 0, firstLength);
    System.arraycopy(second, 0, merged, firstLength, second.length);
    v = flowState + 119;
    counter = v % 128;
    return merged;
  }

  public static Field[] concatFields(Field[] first, Field[] second) {
    int v = flowState + 87;
    counter = v % 128;
    int firstLength = first.length;
    int length = firstLength + second.length;
    Field[] merged = new Field[length];
    System.arraycopy(first, 0, merged, 0, firstLength);
    System.arraycopy(second, 0, merged, firstLength, second.length);
    v = counter + 71;
    flowState = v % 128;
    if (v % 2 != 0) {
      int trap = 25 / 0;
    }
    return merged;
  }

  private static boolean paramsMatch(Method m, List<Object> args) {
    int v = counter + 117;
    flowState = v % 128;
    boolean result;
    if (v % 2 == 0) {
      result = argsMatch(m.getParameterTypes(), args);
    } else {
      result = argsMatch(m.getParameterTypes(), args);
      int trap = 9 / 0;
    }
    v = counter + 113;
    flowState = v % 128;
    return result;
  }

  public static Object instantiate(Class<?> itemClass, List<Object> params, Class<?>...classes) {
    try {
      int v = counter + 109;
      flowState = v % 128;
      boolean odd = v % 2 != 0;
      Constructor constructor = itemClass.getConstructor(classes);
      Object[] args = params.toArray();
      if (odd) {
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
        char[] table = charTable;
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

/*
 * Persists strings and bean-style objects in SharedPreferences, where the key or name argument
 * names the preferences file itself. saveToSp reads each field through its getter and stores it
 * under the field name. getObjBySp builds a new instance and writes values back through setters,
 * and clearSp empties a file. The two object methods must be given the same name and class to
 * round-trip, and doubles and chars do not come back exactly as saved.
 */
package com.wb.wbpoi3.util;

import android.content.Context;
import android.content.SharedPreferences;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

/**
 * 将对象存放于在SharedPreferences里面
 * 
 * 
 */
public class UtilSharedPreferences {
	/**
	 * 保存字符串到sharedPreferences里面
	 * @param value
	 * @param key
	 * @param context
	 */
	public static void saveToSpNormal(String value,String key,Context context){

		// The same key names both the file and the single entry in it, so getToSpNormal must be
		// given that key too.
		SharedPreferences preferences = context.getSharedPreferences(key, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = preferences.edit();
		editor.putString(key, value);
		editor.commit();
	}

	public static String getToSpNormal(String key, Context context) {

		SharedPreferences preferences = context.getSharedPreferences(key, Context.MODE_PRIVATE);
		// An absent file or entry yields an empty string.
		return preferences.getString(key,"");
	}


	/**
	 * Writes each declared non-static field of model, keyed by field name, into the file named
	 * key. Fields inherited from superclasses are not included.
	 */
	public static void saveToSp(Object model, String key, Context context) {

		Field[] field = model.getClass().getDeclaredFields();

		SharedPreferences preferences = context.getSharedPreferences(key,Context.MODE_PRIVATE);
		// Puts are collected in the editor and written only by the commit in finally, so fields
		// handled before an exception are still saved and later ones are not.
		SharedPreferences.Editor editor = preferences.edit();
		try {
			for (int j = 0; j < field.length; j++) { // 遍历所有属性
				// Compiler-added and static fields have no getter, and getMethod would throw and
				// stop the loop for all remaining fields.
				if (field[j].isSynthetic() || Modifier.isStatic(field[j].getModifiers())) continue;

				String name = field[j].getName(); // 获取属性的名字

				// For field userName this gives UserName, so the getter looked up is getUserName.
				name = name.substring(0, 1).toUpperCase() + name.substring(1); // 将属性的首字符大写，方便构造get，set方法

				// Primitives print bare, such as "int"; generic or other types match no branch
				// below and are not stored.
				String type = field[j].getGenericType().toString(); // 获取属性的类型

				// 如果type是类类型，则前面包含"class "，后面跟类名
				Method m = model.getClass().getMethod("get" + name);

				if (("class java.lang.String").equals(type)) { // 如果type是String类型
					String value = (String) m.invoke(model); // 调用getter方法获取属性值
					editor.putString(field[j].getName(), value);
				} else if (("class java.lang.Integer").equals(type) || "int".equals(type)) {
					Integer value = (Integer) m.invoke(model);
					// A null boxed value throws NullPointerException on unboxing here, which
					// leaves the loop for the catch below; the same holds for the Long, Float,
					// Double and Boolean branches.
					editor.putInt(field[j].getName(), value);
				} else if (("class java.lang.Long").equals(type) || "long".equals(type)) {
					Long value = (Long) m.invoke(model);
					editor.putLong(field[j].getName(), value);
				} else if (("class java.lang.Float").equals(type) || "float".equals(type)) {
					Float value = (Float) m.invoke(model);
					editor.putFloat(field[j].getName(), value);
				} else if (("class java.lang.Double").equals(type) || "double".equals(type)) {
					// double按float存储
					Double value = (Double) m.invoke(model);
					// Precision is lost: 0.1 is stored as 0.1f and read back by getObjBySp as
					// 0.10000000149011612.
					editor.putFloat(field[j].getName(), value.floatValue());
				} else if ("char".equals(type)) {
					// Stored as a one-character string; getObjBySp has no char branch, so such
					// fields are not restored.
					String value = String.valueOf(m.invoke(model));
					editor.putString(field[j].getName(), value);
				} else if (("class java.lang.Boolean").equals(type) || "boolean".equals(type)) {
					Method isGetter;
					// A field named isVip capitalizes to IsVip, so its getter is isVip() itself,
					// while a field vip uses isVip().
					if (name.startsWith("Is")) {
						isGetter = model.getClass().getMethod(field[j].getName());
					} else {
						isGetter = model.getClass().getMethod("is" + name);
					}
					Boolean value = (Boolean) isGetter.invoke(model);
					editor.putBoolean(field[j].getName(), value);
				}
			}
		} catch (NoSuchMethodException e) {
			e.printStackTrace();
		} catch (SecurityException e) {
			e.printStackTrace();
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		} catch (IllegalArgumentException e) {
			e.printStackTrace();
		} catch (InvocationTargetException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}finally{
			// commit writes synchronously, and its boolean result is not checked.
			editor.commit();
		}

	}

	/**
	 * 输入一个SharedPreferences的key，获取该key下的对象
	 * @param clazz
	 * @param name
	 * @param context
	 * @return
	 */
	public static Object getObjBySp(Class clazz, String name, Context context) {
		// Creates clazz through its public no-arg constructor and fills each declared non-static
		// field from the file named name through setX. Missing keys give "", 0 or false. Returns
		// null only if instantiation fails; a later error returns the partly filled object.
		Field[] field = clazz.getDeclaredFields(); // 获取所有属性

		SharedPreferences preferences = context.getSharedPreferences(name, Context.MODE_PRIVATE);
		Object model = null;
		try {
			model = clazz.newInstance(); // 创建实例
			for (int j = 0; j < field.length; j++) { // 遍历所有属性
				// Static fields such as constants are not saved and have no setter.
				if (Modifier.isStatic(field[j].getModifiers())) continue;
				String key = field[j].getName(); // 获取属性的名字
				String capitalName = key.substring(0, 1).toUpperCase() + key.substring(1); // 将属性的首字符大写，方便构造get，set方法
				// Setters are looked up by exact parameter type, so an Integer field needs
				// setX(Integer) and an int field setX(int).
				String type = field[j].getGenericType().toString(); // 获取属性的类型
				if (("class java.lang.String").equals(type)) { // 如果type是String类型
					Method m = model.getClass().getMethod("set" + capitalName,String.class);
					m.invoke(model, preferences.getString(key, "")); // 调用setter方法设置属性值
				} else if (("class java.lang.Integer").equals(type)) {
					Method m = model.getClass().getMethod("set" + capitalName,Integer.class);
					m.invoke(model, preferences.getInt(key, 0));
				}else if (("int").equals(type)) {
					Method m = model.getClass().getMethod("set" + capitalName,int.class);
					m.invoke(model, preferences.getInt(key, 0));
				}  else if (("class java.lang.Long").equals(type)) {
					Method m = model.getClass().getMethod("set" + capitalName,Long.class);
					m.invoke(model, preferences.getLong(key, 0l));
				} else if (("long").equals(type)) {
					Method m = model.getClass().getMethod("set" + capitalName,long.class);
					// Prints the stored value to standard output before setting it.
					System.out.println(preferences.getLong(key, 0l));
					m.invoke(model, preferences.getLong(key, 0l));
				} else if (("class java.lang.Float").equals(type)) {
					Method m = model.getClass().getMethod("set" + capitalName,Float.class);
					m.invoke(model, preferences.getFloat(key, 0));
				}  else if (("float").equals(type)) {
					Method m = model.getClass().getMethod("set" + capitalName,float.class);
					m.invoke(model, preferences.getFloat(key, 0));
				}else if (("class java.lang.Double").equals(type)) {
					Method m = model.getClass().getMethod("set" + capitalName,Double.class);
					// Reads the float written by saveToSp and widens it back to double, keeping
					// the float rounding.
					m.invoke(model, (double) preferences.getFloat(key, 0));
				}  else if (("double").equals(type)) {
					Method m = model.getClass().getMethod("set" + capitalName,double.class);
					// Method.invoke widens the boxed Float to the double parameter.
					m.invoke(model, preferences.getFloat(key, 0));
				} else if (("class java.lang.Boolean").equals(type)) {
					Method m = model.getClass().getMethod("set" + capitalName,Boolean.class);
					m.invoke(model, preferences.getBoolean(key, false));
				} else if (("boolean").equals(type)) {
					Method m = model.getClass().getMethod("set" + capitalName,boolean.class);
					m.invoke(model, preferences.getBoolean(key, false));
				}
			}
		} catch (InstantiationException e) {
			e.printStackTrace();
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		} catch (NoSuchMethodException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}

		return model;
	}
	/**
	 * 通过SharedPreferences的key，删除某个key下面的全部
	 * @param name
	 * @param context
	 */
	public static void clearSp(String name,Context context) {

		// name must match the key used with saveToSp or saveToSpNormal; clear then commit removes
		// every entry in that file.
		SharedPreferences preferences =  context.getSharedPreferences(name,Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = preferences.edit();
		editor.clear();
		editor.commit();
	}
}

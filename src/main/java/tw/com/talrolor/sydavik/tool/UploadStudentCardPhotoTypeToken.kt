/*
 * Captures BaseResultObject as a reusable Gson TypeToken subclass.
 */
package tw.com.talrolor.sydavik.tool

import com.google.gson.reflect.TypeToken
import tw.com.talrolor.sydavik.gson.BaseResultObject

class UploadStudentCardPhotoTypeToken : TypeToken<BaseResultObject>()

// Stand-in: the obfuscated name under which the code uses OkHttp's ResponseBody.
package vf

typealias d0_2 = okhttp3.ResponseBody

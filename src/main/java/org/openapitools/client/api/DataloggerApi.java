/*
 * Sends log events as HTTP GET requests. Each method turns its arguments into query pairs and
 * passes them, with a fixed short path, to the ApiInvoker held by the class. Every endpoint has
 * two forms: a blocking one that reports failure by throwing, and one that takes Volley listeners
 * and returns at once. Both forms read the mutable basePath each time they run, so setBasePath
 * must be called before the requests it should affect. addHeader stores headers on the invoker,
 * not on this object, and no method returns a value to its caller.
 */
package org.openapitools.client.api;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeoutException;

import org.apache.http.HttpEntity;
import org.apache.http.entity.mime.MultipartEntityBuilder;
import org.openapitools.client.ApiException;
import org.openapitools.client.ApiInvoker;
import org.openapitools.client.Pair;

/**
 * Holds the two pieces of state that every request shares: the root URL that each call passes to
 * the invoker, and the invoker that performs the request. No request method keeps its own copy of
 * basePath, so a later setBasePath affects every call made after it.
 */
public class DataloggerApi {
  /**
   * Default root. The short paths such as "/c" or "/pl" are passed to invokeAPI as a separate
   * argument, so logClick sends this root and "/c" unless setBasePath has replaced the root.
   */
  String basePath = "https://datalogger.example";
  /**
   * Fixed for the life of the object because it is final. Every request method calls this field
   * directly instead of getInvoker().
   */
  final ApiInvoker apiInvoker = ApiInvoker.getInstance();

  /**
   * Registers a header as a default on the invoker. The per-call header maps built by the request
   * methods are always empty, so this is the only place in this class where headers are supplied.
   */
  public void addHeader(String key, String value) {
    // Goes through getInvoker(), unlike the request methods, which use the field. A subclass that
    // overrides getInvoker would therefore redirect headers without redirecting requests.
    getInvoker().addDefaultHeader(key, value);
  }

  /**
   * Returns the current root, which differs from the default once setBasePath has run.
   */
  public String getBasePath() {
    return basePath;
  }

  /**
   * Exposes the same invoker instance that the request methods use, so callers can configure that
   * instance directly.
   */
  public ApiInvoker getInvoker() {
    return apiInvoker;
  }

  /**
   * logClick
   * Log Click
   * @throws ApiException if fails to make API call
   */
  public void logClick(String p, String tp, String i, String c, String t, String s, String ps, String _r) throws TimeoutException, ExecutionException, InterruptedException, ApiException {
    // a missing required parameter only builds an error that is neither thrown nor reported
    if (p == null) {
        // The checks cover p, tp, i and c. The parameters t, s, ps and _r are not checked, and the
        // query below is built from all eight whatever the checks find.
        new VolleyError("Missing the required parameter 'p' when calling logClick", new ApiException(400, "Missing the required parameter 'p' when calling logClick"));
    }
    if (tp == null) {
        new VolleyError("Missing the required parameter 'tp' when calling logClick", new ApiException(400, "Missing the required parameter 'tp' when calling logClick"));
    }
    if (i == null) {
        new VolleyError("Missing the required parameter 'i' when calling logClick", new ApiException(400, "Missing the required parameter 'i' when calling logClick"));
    }
    if (c == null) {
        new VolleyError("Missing the required parameter 'c' when calling logClick", new ApiException(400, "Missing the required parameter 'c' when calling logClick"));
    }
    // create path and map variables
    String localVarPath = "/c";

    // query params
    List<Pair> localVarQueryParams = new ArrayList<Pair>();
    // header params
    Map<String, String> localVarHeaderParams = new HashMap<String, String>();
    // form params
    Map<String, String> localVarFormParams = new HashMap<String, String>();

    // Each parameterToPairs call passes an empty collection format and yields the pairs for one
    // name. addAll keeps call order, so the list runs p, tp, i, c, t, s, ps, _r as written here.
    localVarQueryParams.addAll(ApiInvoker.parameterToPairs("", "p", p));
    localVarQueryParams.addAll(ApiInvoker.parameterToPairs("", "tp", tp));
    localVarQueryParams.addAll(ApiInvoker.parameterToPairs("", "i", i));
    localVarQueryParams.addAll(ApiInvoker.parameterToPairs("", "c", c));
    localVarQueryParams.addAll(ApiInvoker.parameterToPairs("", "t", t));
    localVarQueryParams.addAll(ApiInvoker.parameterToPairs("", "s", s));
    localVarQueryParams.addAll(ApiInvoker.parameterToPairs("", "ps", ps));
    localVarQueryParams.addAll(ApiInvoker.parameterToPairs("", "_r", _r));

    // Passed to invokeAPI as the content type, even though the request is a GET whose body stays
    // null.
    final String localVarContentType = "application/json";

    // An empty array of auth names, so invokeAPI is asked to apply no named authentication to this
    // endpoint.
    String[] localVarAuthNames = new String[] {  };

    // Stays null for this GET. No form fields are sent either, because localVarFormParams is left
    // empty.
    HttpEntity localVarPostBody = null;

    if (localVarContentType.startsWith("multipart/form-data")) {
        MultipartEntityBuilder localVarBuilder = MultipartEntityBuilder.create();
        localVarPostBody = localVarBuilder.build();
    }

    // The invoker's return value is not used. A normal return means only that none of the
    // exceptions handled below was raised, and the caller gets nothing else back.
    try {
        apiInvoker.invokeAPI(basePath, localVarPath, "GET", localVarQueryParams, localVarPostBody, localVarHeaderParams, localVarFormParams, localVarContentType, localVarAuthNames);
    } catch (ApiException | TimeoutException | InterruptedException ex) {
        // Prints the stack trace to standard error, then rethrows the same exception object, so
        // callers see the original type and message.
        ex.printStackTrace();
        throw ex;
    }
    catch (ExecutionException ee) {
        // A Volley failure arrives wrapped in ExecutionException. When its cause is a VolleyError
        // that carries a network response, the HTTP status is moved into an ApiException. A null
        // cause fails the instanceof test and falls through.
        if(ee.getCause() instanceof VolleyError) {
        VolleyError ve = (VolleyError)ee.getCause();
        if(ve.networkResponse != null) {
            // For example, a response with status 404 becomes ApiException(404, the VolleyError's
            // message). Callers can then branch on the code without unwrapping the cause
            // themselves.
            throw new ApiException(ve.networkResponse.statusCode, ve.getMessage());
        }
        }
        // Reached when the cause is not a VolleyError, or when the VolleyError has no
        // networkResponse. The original ExecutionException is then rethrown unchanged.
        throw ee;
    }
  }

  /**
   * logCustom
   * Log Custom
   * @throws ApiException if fails to make API call
   */
  public void logCustom(String p, String i, String c, String log, String t, String s, String _r, String inc, String set) throws TimeoutException, ExecutionException, InterruptedException, ApiException {
    // a missing required parameter only builds an error that is neither thrown nor reported
    if (p == null) {
        // The checks here are on p, i, c and log. The parameters t, s, _r, inc and set are not
        // checked, but they still go into the query below.
        new VolleyError("Missing the required parameter 'p' when calling logCustom", new ApiException(400, "Missing the required parameter 'p' when calling logCustom"));
    }
    if (i == null) {
        new VolleyError("Missing the required parameter 'i' when calling logCustom", new ApiException(400, "Missing the required parameter 'i' when calling logCustom"));
    }
    if (c == null) {
        new VolleyError("Missing the required parameter 'c' when calling logCustom", new ApiException(400, "Missing the required parameter 'c' when calling logCustom"));
    }
    if (log == null) {
        new VolleyError("Missing the required parameter 'log' when calling logCustom", new ApiException(400, "Missing the required parameter 'log' when calling logCustom"));
    }
    // create path and map variables
    String localVarPath = "/x";

    // query params
    List<Pair> localVarQueryParams = new ArrayList<Pair>();
    // header params
    Map<String, String> localVarHeaderParams = new HashMap<String, String>();
    // form params
    Map<String, String> localVarFormParams = new HashMap<String, String>();

    // The pairs are added as p, i, c, t, s, _r, log, inc, set, which is not the signature order:
    // log is the fourth argument but the seventh pair.
    localVarQueryParams.addAll(ApiInvoker.parameterToPairs("", "p", p));
    localVarQueryParams.addAll(ApiInvoker.parameterToPairs("", "i", i));
    localVarQueryParams.addAll(ApiInvoker.parameterToPairs("", "c", c));
    localVarQueryParams.addAll(ApiInvoker.parameterToPairs("", "t", t));
    localVarQueryParams.addAll(ApiInvoker.parameterToPairs("", "s", s));
    localVarQueryParams.addAll(ApiInvoker.parameterToPairs("", "_r", _r));
    localVarQueryParams.addAll(ApiInvoker.parameterToPairs("", "log", log));
    localVarQueryParams.addAll(ApiInvoker.parameterToPairs("", "inc", inc));
    localVarQueryParams.addAll(ApiInvoker.parameterToPairs("", "set", set));

    // As in logClick, a JSON content type is declared for a GET with no body, and the header, form
    // and auth collections are all empty.
    final String localVarContentType = "application/json";

    String[] localVarAuthNames = new String[] {  };

    HttpEntity localVarPostBody = null;

    if (localVarContentType.startsWith("multipart/form-data")) {
        MultipartEntityBuilder localVarBuilder = MultipartEntityBuilder.create();
        localVarPostBody = localVarBuilder.build();
    }

    try {
        apiInvoker.invokeAPI(basePath, localVarPath, "GET", localVarQueryParams, localVarPostBody, localVarHeaderParams, localVarFormParams, localVarContentType, localVarAuthNames);
    } catch (ApiException | TimeoutException | InterruptedException ex) {
        // Rethrown as the same object after printing, so ApiException, TimeoutException and
        // InterruptedException all reach the caller with their original types.
        ex.printStackTrace();
        throw ex;
    }
    catch (ExecutionException ee) {
        // Only a VolleyError cause that has a networkResponse is turned into an ApiException.
        // Every other ExecutionException passes through untouched at the last step.
        if(ee.getCause() instanceof VolleyError) {
        VolleyError ve = (VolleyError)ee.getCause();
        if(ve.networkResponse != null) {
            // A server reply with status 500 would surface as ApiException(500, ...). The code
            // comes straight from networkResponse.statusCode.
            throw new ApiException(ve.networkResponse.statusCode, ve.getMessage());
        }
        }
        // A failure with no HTTP reply keeps its ExecutionException wrapper, so callers must
        // handle both exception types.
        throw ee;
    }
  }

  /**
   * logInscreen
   * Log Interaction Screen
   * @throws ApiException if fails to make API call
   */
  public void logInscreen(String p, String i, String c, BigDecimal iv, String t, String s, String _r, Integer ims, Integer iss, Integer itsd, Integer ihs, Integer ics, Integer ies, Integer ipa, Integer isa, Integer iea, String iex, String inav) throws TimeoutException, ExecutionException, InterruptedException, ApiException {
    // a missing required parameter only builds an error that is neither thrown nor reported
    if (p == null) {
        // Four parameters are checked: p, i, c and iv. iv is a BigDecimal and is tested against
        // null like the Strings. The nine Integer parameters and iex and inav are not checked.
        new VolleyError("Missing the required parameter 'p' when calling logInscreen", new ApiException(400, "Missing the required parameter 'p' when calling logInscreen"));
    }
    if (i == null) {
        new VolleyError("Missing the required parameter 'i' when calling logInscreen", new ApiException(400, "Missing the required parameter 'i' when calling logInscreen"));
    }
    if (c == null) {
        new VolleyError("Missing the required parameter 'c' when calling logInscreen", new ApiException(400, "Missing the required parameter 'c' when calling logInscreen"));
    }
    if (iv == null) {
        new VolleyError("Missing the required parameter 'iv' when calling logInscreen", new ApiException(400, "Missing the required parameter 'iv' when calling logInscreen"));
    }
    // create path and map variables
    String localVarPath = "/is";

    // query params
    List<Pair> localVarQueryParams = new ArrayList<Pair>();
    // header params
    Map<String, String> localVarHeaderParams = new HashMap<String, String>();
    // form params
    Map<String, String> localVarFormParams = new HashMap<String, String>();

    // Builds eighteen pairs, starting with the p, i, c, t, s, _r prefix that most endpoints in
    // this class share. iv is the fourth argument but is added seventh, after that prefix.
    localVarQueryParams.addAll(ApiInvoker.parameterToPairs("", "p", p));
    localVarQueryParams.addAll(ApiInvoker.parameterToPairs("", "i", i));
    localVarQueryParams.addAll(ApiInvoker.parameterToPairs("", "c", c));
    localVarQueryParams.addAll(ApiInvoker.parameterToPairs("", "t", t));
    localVarQueryParams.addAll(ApiInvoker.parameterToPairs("", "s", s));
    localVarQueryParams.addAll(ApiInvoker.parameterToPairs("", "_r", _r));
    // iv is handed over as a BigDecimal object. The text it becomes in the query is decided by
    // parameterToPairs.
    localVarQueryParams.addAll(ApiInvoker.parameterToPairs("", "iv", iv));
    // The Integer values are added in the order ims, iss, itsd, ihs, ics, ies, ipa, isa, iea,
    // which matches the signature, and each is passed boxed.
    localVarQueryParams.addAll(ApiInvoker.parameterToPairs("", "ims", ims));
    localVarQueryParams.addAll(ApiInvoker.parameterToPairs("", "iss", iss));
    localVarQueryParams.addAll(ApiInvoker.parameterToPairs("", "itsd", itsd));
    localVarQueryParams.addAll(ApiInvoker.parameterToPairs("", "ihs", ihs));
    localVarQueryParams.addAll(ApiInvoker.parameterToPairs("", "ics", ics));
    localVarQueryParams.addAll(ApiInvoker.parameterToPairs("", "ies", ies));
    localVarQueryParams.addAll(ApiInvoker.parameterToPairs("", "ipa", ipa));
    localVarQueryParams.addAll(ApiInvoker.parameterToPairs("", "isa", isa));
    localVarQueryParams.addAll(ApiInvoker.parameterToPairs("", "iea", iea));
    // iex and inav are Strings that close the list, so they are the last pairs handed to the
    // invoker.
    localVarQueryParams.addAll(ApiInvoker.parameterToPairs("", "iex", iex));
    localVarQueryParams.addAll(ApiInvoker.parameterToPairs("", "inav", inav));

    final String localVarContentType = "application/json";

    // No auth names and a null body, as for every endpoint here. Only the query pairs carry data.
    String[] localVarAuthNames = new String[] {  };

    HttpEntity localVarPostBody = null;

    if (localVarContentType.startsWith("multipart/form-data")) {
        MultipartEntityBuilder localVarBuilder = MultipartEntityBuilder.create();
        localVarPostBody = localVarBuilder.build();
    }

    try {
        // Sends to the "/is" path under basePath. This is a separate endpoint from "/i" or "/s";
        // each path string is passed exactly as written.
        apiInvoker.invokeAPI(basePath, localVarPath, "GET", localVarQueryParams, localVarPostBody, localVarHeaderParams, localVarFormParams, localVarContentType, localVarAuthNames);
    } catch (ApiException | TimeoutException | InterruptedException ex) {
        // Printing and rethrowing the same object keeps checked exceptions intact for the caller.
        ex.printStackTrace();
        throw ex;
    }
    catch (ExecutionException ee) {
        // The cast is safe only after the instanceof check above it. A networkResponse is needed
        // to read a status code.
        if(ee.getCause() instanceof VolleyError) {
        VolleyError ve = (VolleyError)ee.getCause();
        if(ve.networkResponse != null) {
            // For example, status 400 from the server yields ApiException(400, message). The
            // message is taken from the VolleyError, not from the response body.
            throw new ApiException(ve.networkResponse.statusCode, ve.getMessage());
        }
        }
        // Covers causes that are not a VolleyError, and VolleyErrors with no response attached.
        throw ee;
    }
  }

  /**
   * logPageTiming
   * Log Page Timing
   * @throws ApiException if fails to make API call
   */
  public void logPageTiming(String p, String i, String c, BigDecimal ct, BigDecimal rt, BigDecimal pt, String t, String s, String _r) throws TimeoutException, ExecutionException, InterruptedException, ApiException {
    // a missing required parameter only builds an error that is neither thrown nor reported
    if (p == null) {
        // Six parameters are checked: p, i, c and the three BigDecimals ct, rt and pt. Only t, s
        // and _r are unchecked.
        new VolleyError("Missing the required parameter 'p' when calling logPageTiming", new ApiException(400, "Missing the required parameter 'p' when calling logPageTiming"));
    }
    if (i == null) {
        new VolleyError("Missing the required parameter 'i' when calling logPageTiming", new ApiException(400, "Missing the required parameter 'i' when calling logPageTiming"));
    }
    if (c == null) {
        new VolleyError("Missing the required parameter 'c' when calling logPageTiming", new ApiException(400, "Missing the required parameter 'c' when calling logPageTiming"));
    }
    if (ct == null) {
        new VolleyError("Missing the required parameter 'ct' when calling logPageTiming", new ApiException(400, "Missing the required parameter 'ct' when calling logPageTiming"));
    }
    if (rt == null) {
        new VolleyError("Missing the required parameter 'rt' when calling logPageTiming", new ApiException(400, "Missing the required parameter 'rt' when calling logPageTiming"));
    }
    if (pt == null) {
        new VolleyError("Missing the required parameter 'pt' when calling logPageTiming", new ApiException(400, "Missing the required parameter 'pt' when calling logPageTiming"));
    }
    // create path and map variables
    String localVarPath = "/pl";

    // query params
    List<Pair> localVarQueryParams = new ArrayList<Pair>();
    // header params
    Map<String, String> localVarHeaderParams = new HashMap<String, String>();
    // form params
    Map<String, String> localVarFormParams = new HashMap<String, String>();

    // The order is p, i, c, t, s, _r, then ct, rt, pt. The three decimal values come last even
    // though they are the fourth to sixth arguments.
    localVarQueryParams.addAll(ApiInvoker.parameterToPairs("", "p", p));
    localVarQueryParams.addAll(ApiInvoker.parameterToPairs("", "i", i));
    localVarQueryParams.addAll(ApiInvoker.parameterToPairs("", "c", c));
    localVarQueryParams.addAll(ApiInvoker.parameterToPairs("", "t", t));
    localVarQueryParams.addAll(ApiInvoker.parameterToPairs("", "s", s));
    localVarQueryParams.addAll(ApiInvoker.parameterToPairs("", "_r", _r));
    // ct, rt and pt are passed as BigDecimal objects. Whether a value such as 1.50 is sent as
    // "1.50" or "1.5" depends on how parameterToPairs renders it.
    localVarQueryParams.addAll(ApiInvoker.parameterToPairs("", "ct", ct));
    localVarQueryParams.addAll(ApiInvoker.parameterToPairs("", "rt", rt));
    localVarQueryParams.addAll(ApiInvoker.parameterToPairs("", "pt", pt));

    final String localVarContentType = "application/json";

    // Empty auth names: the invoker is asked for no authentication scheme on "/pl".
    String[] localVarAuthNames = new String[] {  };

    HttpEntity localVarPostBody = null;

    if (localVarContentType.startsWith("multipart/form-data")) {
        MultipartEntityBuilder localVarBuilder = MultipartEntityBuilder.create();
        localVarPostBody = localVarBuilder.build();
    }

    try {
        // Sends to "/pl", which is distinct from the "/p" path that logPageView uses. Mixing them
        // up would send timing pairs to the page-view endpoint.
        apiInvoker.invokeAPI(basePath, localVarPath, "GET", localVarQueryParams, localVarPostBody, localVarHeaderParams, localVarFormParams, localVarContentType, localVarAuthNames);
    } catch (ApiException | TimeoutException | InterruptedException ex) {
        // Same handling as the other blocking methods: print, then rethrow unchanged.
        ex.printStackTrace();
        throw ex;
    }
    catch (ExecutionException ee) {
        // Unwraps only a VolleyError cause. Other causes, and a missing cause, skip to the final
        // rethrow.
        if(ee.getCause() instanceof VolleyError) {
        VolleyError ve = (VolleyError)ee.getCause();
        if(ve.networkResponse != null) {
            // The status code of the failed response becomes the ApiException code, for example
            // 503 becomes ApiException(503, message).
            throw new ApiException(ve.networkResponse.statusCode, ve.getMessage());
        }
        }
        // When there is no response to read a code from, the original wrapper is preserved.
        throw ee;
    }
  }

  /**
   * logPageView
   * Log Page View
   * @throws ApiException if fails to make API call
   */
  public void logPageView(String p, String i, String c, String t, String s, String r, String tg, String _r, String mt, String ma, Date mp, Date mu, String mi, String md, Integer wc, Integer hv, Integer il, Integer co, String pw, Integer pwu, Integer sc) throws TimeoutException, ExecutionException, InterruptedException, ApiException {
    // a missing required parameter only builds an error that is neither thrown nor reported
    if (p == null) {
        // Only p, i and c are checked here, out of twenty-one parameters. The other eighteen,
        // including both Date values, are optional.
        new VolleyError("Missing the required parameter 'p' when calling logPageview", new ApiException(400, "Missing the required parameter 'p' when calling logPageview"));
    }
    if (i == null) {
        new VolleyError("Missing the required parameter 'i' when calling logPageview", new ApiException(400, "Missing the required parameter 'i' when calling logPageview"));
    }
    if (c == null) {
        new VolleyError("Missing the required parameter 'c' when calling logPageview", new ApiException(400, "Missing the required parameter 'c' when calling logPageview"));
    }
    // create path and map variables
    String localVarPath = "/p";

    // query params
    List<Pair> localVarQueryParams = new ArrayList<Pair>();
    // header params
    Map<String, String> localVarHeaderParams = new HashMap<String, String>();
    // form params
    Map<String, String> localVarFormParams = new HashMap<String, String>();

    // Unlike the other endpoints, these pairs follow the signature order exactly, twenty-one of
    // them, with r and tg placed between s and _r.
    localVarQueryParams.addAll(ApiInvoker.parameterToPairs("", "p", p));
    localVarQueryParams.addAll(ApiInvoker.parameterToPairs("", "i", i));
    localVarQueryParams.addAll(ApiInvoker.parameterToPairs("", "c", c));
    localVarQueryParams.addAll(ApiInvoker.parameterToPairs("", "t", t));
    localVarQueryParams.addAll(ApiInvoker.parameterToPairs("", "s", s));
    localVarQueryParams.addAll(ApiInvoker.parameterToPairs("", "r", r));
    localVarQueryParams.addAll(ApiInvoker.parameterToPairs("", "tg", tg));
    // _r comes eighth here, after r and tg, instead of sixth as in most other endpoints.
    localVarQueryParams.addAll(ApiInvoker.parameterToPairs("", "_r", _r));
    localVarQueryParams.addAll(ApiInvoker.parameterToPairs("", "mt", mt));
    localVarQueryParams.addAll(ApiInvoker.parameterToPairs("", "ma", ma));
    // mp and mu are java.util.Date objects. The format of their text in the query is decided by
    // parameterToPairs, not here.
    localVarQueryParams.addAll(ApiInvoker.parameterToPairs("", "mp", mp));
    localVarQueryParams.addAll(ApiInvoker.parameterToPairs("", "mu", mu));
    localVarQueryParams.addAll(ApiInvoker.parameterToPairs("", "mi", mi));
    localVarQueryParams.addAll(ApiInvoker.parameterToPairs("", "md", md));
    // wc, hv, il and co are Integers, pw is a String, and pwu and sc are Integers. Each goes in as
    // its own pair under its literal name.
    localVarQueryParams.addAll(ApiInvoker.parameterToPairs("", "wc", wc));
    localVarQueryParams.addAll(ApiInvoker.parameterToPairs("", "hv", hv));
    localVarQueryParams.addAll(ApiInvoker.parameterToPairs("", "il", il));
    localVarQueryParams.addAll(ApiInvoker.parameterToPairs("", "co", co));
    localVarQueryParams.addAll(ApiInvoker.parameterToPairs("", "pw", pw));
    localVarQueryParams.addAll(ApiInvoker.parameterToPairs("", "pwu", pwu));
    localVarQueryParams.addAll(ApiInvoker.parameterToPairs("", "sc", sc));

    final String localVarContentType = "application/json";

    String[] localVarAuthNames = new String[] {  };

    HttpEntity localVarPostBody = null;

    if (localVarContentType.startsWith("multipart/form-data")) {
        MultipartEntityBuilder localVarBuilder = MultipartEntityBuilder.create();
        localVarPostBody = localVarBuilder.build();
    }

    try {
        // Sends to "/p" with all twenty-one pairs. Each pair name must match the server's
        // parameter name exactly, since it is the only label the value carries.
        apiInvoker.invokeAPI(basePath, localVarPath, "GET", localVarQueryParams, localVarPostBody, localVarHeaderParams, localVarFormParams, localVarContentType, localVarAuthNames);
    } catch (ApiException | TimeoutException | InterruptedException ex) {
        // The original exception is printed and rethrown, so its type still tells timeout,
        // interruption and API failure apart.
        ex.printStackTrace();
        throw ex;
    }
    catch (ExecutionException ee) {
        // The cause is cast only once its type has been checked. A networkResponse is needed
        // before a status code can be read.
        if(ee.getCause() instanceof VolleyError) {
        VolleyError ve = (VolleyError)ee.getCause();
        if(ve.networkResponse != null) {
            // A reply with status 413 would come back as ApiException(413, message).
            throw new ApiException(ve.networkResponse.statusCode, ve.getMessage());
        }
        }
        // Rethrows the wrapper when no HTTP status can be read.
        throw ee;
    }
  }

  /**
   * logUniqueUser
   * Log Unique User
   * @throws ApiException if fails to make API call
   */
  public void logUniqueUser(String p, String i, String c, String u, String uActive, String isPing, String t, String s, String _r) throws TimeoutException, ExecutionException, InterruptedException, ApiException {
    // a missing required parameter only builds an error that is neither thrown nor reported
    if (p == null) {
        // Six parameters are checked: p, i, c, u, uActive and isPing. All six are Strings, so
        // callers pass these values already in text form.
        new VolleyError("Missing the required parameter 'p' when calling logUniqueUser", new ApiException(400, "Missing the required parameter 'p' when calling logUniqueUser"));
    }
    if (i == null) {
        new VolleyError("Missing the required parameter 'i' when calling logUniqueUser", new ApiException(400, "Missing the required parameter 'i' when calling logUniqueUser"));
    }
    if (c == null) {
        new VolleyError("Missing the required parameter 'c' when calling logUniqueUser", new ApiException(400, "Missing the required parameter 'c' when calling logUniqueUser"));
    }
    if (u == null) {
        new VolleyError("Missing the required parameter 'u' when calling logUniqueUser", new ApiException(400, "Missing the required parameter 'u' when calling logUniqueUser"));
    }
    if (uActive == null) {
        new VolleyError("Missing the required parameter 'uActive' when calling logUniqueUser", new ApiException(400, "Missing the required parameter 'uActive' when calling logUniqueUser"));
    }
    if (isPing == null) {
        new VolleyError("Missing the required parameter 'isPing' when calling logUniqueUser", new ApiException(400, "Missing the required parameter 'isPing' when calling logUniqueUser"));
    }
    // create path and map variables
    String localVarPath = "/u";

    // query params
    List<Pair> localVarQueryParams = new ArrayList<Pair>();
    // header params
    Map<String, String> localVarHeaderParams = new HashMap<String, String>();
    // form params
    Map<String, String> localVarFormParams = new HashMap<String, String>();

    // The order is p, i, c, t, s, _r, then u, uActive, isPing, so the three checked user fields
    // follow the optional t, s and _r.
    localVarQueryParams.addAll(ApiInvoker.parameterToPairs("", "p", p));
    localVarQueryParams.addAll(ApiInvoker.parameterToPairs("", "i", i));
    localVarQueryParams.addAll(ApiInvoker.parameterToPairs("", "c", c));
    localVarQueryParams.addAll(ApiInvoker.parameterToPairs("", "t", t));
    localVarQueryParams.addAll(ApiInvoker.parameterToPairs("", "s", s));
    localVarQueryParams.addAll(ApiInvoker.parameterToPairs("", "_r", _r));
    localVarQueryParams.addAll(ApiInvoker.parameterToPairs("", "u", u));
    // The pair name is the literal "uActive", in mixed case as written. Changing its case changes
    // the name the server receives.
    localVarQueryParams.addAll(ApiInvoker.parameterToPairs("", "uActive", uActive));
    localVarQueryParams.addAll(ApiInvoker.parameterToPairs("", "isPing", isPing));

    final String localVarContentType = "application/json";

    String[] localVarAuthNames = new String[] {  };

    HttpEntity localVarPostBody = null;

    if (localVarContentType.startsWith("multipart/form-data")) {
        MultipartEntityBuilder localVarBuilder = MultipartEntityBuilder.create();
        localVarPostBody = localVarBuilder.build();
    }

    try {
        // Sends to "/u". There is no body and no auth names, and any default headers come from the
        // invoker.
        apiInvoker.invokeAPI(basePath, localVarPath, "GET", localVarQueryParams, localVarPostBody, localVarHeaderParams, localVarFormParams, localVarContentType, localVarAuthNames);
    } catch (ApiException | TimeoutException | InterruptedException ex) {
        // Logged and rethrown as is.
        ex.printStackTrace();
        throw ex;
    }
    catch (ExecutionException ee) {
        // Translation applies only to a VolleyError cause that carries a response.
        if(ee.getCause() instanceof VolleyError) {
        VolleyError ve = (VolleyError)ee.getCause();
        if(ve.networkResponse != null) {
            // For example, status 401 becomes ApiException(401, message), using the code from
            // networkResponse.
            throw new ApiException(ve.networkResponse.statusCode, ve.getMessage());
        }
        }
        // Any other ExecutionException is rethrown unchanged.
        throw ee;
    }
  }

  /**
   * logVideo
   * Log Video
   * @throws ApiException if fails to make API call
   */
  public void logVideo(String p, String i, String c, String lt, String mvu, Integer mvc, String mrw, Integer mpo, String cat, String t, String s, String _r, String mlt, String mvt, String mvi, Integer mvd, String ref) throws TimeoutException, ExecutionException, InterruptedException, ApiException {
    // a missing required parameter only builds an error that is neither thrown nor reported
    if (p == null) {
        // Nine parameters are checked: p, i, c, lt, mvu, mvc, mrw, mpo and cat. mvc and mpo are
        // Integers; the rest are Strings.
        new VolleyError("Missing the required parameter 'p' when calling logVideo", new ApiException(400, "Missing the required parameter 'p' when calling logVideo"));
    }
    if (i == null) {
        new VolleyError("Missing the required parameter 'i' when calling logVideo", new ApiException(400, "Missing the required parameter 'i' when calling logVideo"));
    }
    if (c == null) {
        new VolleyError("Missing the required parameter 'c' when calling logVideo", new ApiException(400, "Missing the required parameter 'c' when calling logVideo"));
    }
    if (lt == null) {
        new VolleyError("Missing the required parameter 'lt' when calling logVideo", new ApiException(400, "Missing the required parameter 'lt' when calling logVideo"));
    }
    if (mvu == null) {
        new VolleyError("Missing the required parameter 'mvu' when calling logVideo", new ApiException(400, "Missing the required parameter 'mvu' when calling logVideo"));
    }
    if (mvc == null) {
        new VolleyError("Missing the required parameter 'mvc' when calling logVideo", new ApiException(400, "Missing the required parameter 'mvc' when calling logVideo"));
    }
    if (mrw == null) {
        new VolleyError("Missing the required parameter 'mrw' when calling logVideo", new ApiException(400, "Missing the required parameter 'mrw' when calling logVideo"));
    }
    if (mpo == null) {
        new VolleyError("Missing the required parameter 'mpo' when calling logVideo", new ApiException(400, "Missing the required parameter 'mpo' when calling logVideo"));
    }
    if (cat == null) {
        new VolleyError("Missing the required parameter 'cat' when calling logVideo", new ApiException(400, "Missing the required parameter 'cat' when calling logVideo"));
    }
    // create path and map variables
    String localVarPath = "/v";

    // query params
    List<Pair> localVarQueryParams = new ArrayList<Pair>();
    // header params
    Map<String, String> localVarHeaderParams = new HashMap<String, String>();
    // form params
    Map<String, String> localVarFormParams = new HashMap<String, String>();

    // Builds seventeen pairs. After the common prefix, checked and unchecked names are
    // interleaved: lt, mlt, mvu, mvt, mvi, mvd, mvc, mrw, mpo, cat, ref.
    localVarQueryParams.addAll(ApiInvoker.parameterToPairs("", "p", p));
    localVarQueryParams.addAll(ApiInvoker.parameterToPairs("", "i", i));
    localVarQueryParams.addAll(ApiInvoker.parameterToPairs("", "c", c));
    localVarQueryParams.addAll(ApiInvoker.parameterToPairs("", "t", t));
    localVarQueryParams.addAll(ApiInvoker.parameterToPairs("", "s", s));
    localVarQueryParams.addAll(ApiInvoker.parameterToPairs("", "_r", _r));
    localVarQueryParams.addAll(ApiInvoker.parameterToPairs("", "lt", lt));
    localVarQueryParams.addAll(ApiInvoker.parameterToPairs("", "mlt", mlt));
    localVarQueryParams.addAll(ApiInvoker.parameterToPairs("", "mvu", mvu));
    localVarQueryParams.addAll(ApiInvoker.parameterToPairs("", "mvt", mvt));
    localVarQueryParams.addAll(ApiInvoker.parameterToPairs("", "mvi", mvi));
    // mvd is an unchecked Integer, placed before the checked Integer mvc, so the pair order does
    // not group checked parameters together.
    localVarQueryParams.addAll(ApiInvoker.parameterToPairs("", "mvd", mvd));
    localVarQueryParams.addAll(ApiInvoker.parameterToPairs("", "mvc", mvc));
    localVarQueryParams.addAll(ApiInvoker.parameterToPairs("", "mrw", mrw));
    localVarQueryParams.addAll(ApiInvoker.parameterToPairs("", "mpo", mpo));
    localVarQueryParams.addAll(ApiInvoker.parameterToPairs("", "cat", cat));
    // ref is the last pair and the last argument, and it is not checked.
    localVarQueryParams.addAll(ApiInvoker.parameterToPairs("", "ref", ref));

    final String localVarContentType = "application/json";

    String[] localVarAuthNames = new String[] {  };

    HttpEntity localVarPostBody = null;

    if (localVarContentType.startsWith("multipart/form-data")) {
        MultipartEntityBuilder localVarBuilder = MultipartEntityBuilder.create();
        localVarPostBody = localVarBuilder.build();
    }

    try {
        // Sends to "/v" under the current basePath with the seventeen pairs above.
        apiInvoker.invokeAPI(basePath, localVarPath, "GET", localVarQueryParams, localVarPostBody, localVarHeaderParams, localVarFormParams, localVarContentType, localVarAuthNames);
    } catch (ApiException | TimeoutException | InterruptedException ex) {
        // Prints, then rethrows the original exception object.
        ex.printStackTrace();
        throw ex;
    }
    catch (ExecutionException ee) {
        // ExecutionException is unwrapped only for a VolleyError cause.
        if(ee.getCause() instanceof VolleyError) {
        VolleyError ve = (VolleyError)ee.getCause();
        if(ve.networkResponse != null) {
            // A 404 reply yields ApiException(404, message), so the caller sees the HTTP code
            // directly.
            throw new ApiException(ve.networkResponse.statusCode, ve.getMessage());
        }
        }
        // Without a response there is no code to report, so the wrapper is rethrown as is.
        throw ee;
    }
  }

  /**
   * Replaces the root for every later call on this object, blocking and listener forms alike. A
   * value passed to invokeAPI by a call already made keeps the old root. The new value is stored
   * as given, with no check.
   */
  public void setBasePath(String basePath) {
    this.basePath = basePath;
  }
  /**
   * logClick
   * Log Click
   * @param responseListener a listener for async response
   * @param errorListener a listener for async errors
   */
  public void logClick(String p, String tp, String i, String c, String t, String s, String ps, String _r, Response.Listener<String> responseListener, Response.ErrorListener errorListener) {
    // a missing required parameter only builds an error that is neither thrown nor reported
    if (p == null) {
        // The listener form runs the same four checks as the blocking logClick and then builds the
        // same eight pairs.
        new VolleyError("Missing the required parameter 'p' when calling logClick", new ApiException(400, "Missing the required parameter 'p' when calling logClick"));
    }
    if (tp == null) {
        new VolleyError("Missing the required parameter 'tp' when calling logClick", new ApiException(400, "Missing the required parameter 'tp' when calling logClick"));
    }
    if (i == null) {
        new VolleyError("Missing the required parameter 'i' when calling logClick", new ApiException(400, "Missing the required parameter 'i' when calling logClick"));
    }
    if (c == null) {
        new VolleyError("Missing the required parameter 'c' when calling logClick", new ApiException(400, "Missing the required parameter 'c' when calling logClick"));
    }
    // create path and map variables
    String localVarPath = "/c"
      .replaceAll("\\{format\\}","json");

    // query params
    List<Pair> localVarQueryParams = new ArrayList<Pair>();
    // header params
    Map<String, String> localVarHeaderParams = new HashMap<String, String>();
    // form params
    Map<String, String> localVarFormParams = new HashMap<String, String>();

    // The path above goes through replaceAll looking for a "{format}" token. "/c" contains none,
    // so it reaches the invoker unchanged. The pairs match the blocking form's order.
    localVarQueryParams.addAll(ApiInvoker.parameterToPairs("", "p", p));
    localVarQueryParams.addAll(ApiInvoker.parameterToPairs("", "tp", tp));
    localVarQueryParams.addAll(ApiInvoker.parameterToPairs("", "i", i));
    localVarQueryParams.addAll(ApiInvoker.parameterToPairs("", "c", c));
    localVarQueryParams.addAll(ApiInvoker.parameterToPairs("", "t", t));
    localVarQueryParams.addAll(ApiInvoker.parameterToPairs("", "s", s));
    localVarQueryParams.addAll(ApiInvoker.parameterToPairs("", "ps", ps));
    localVarQueryParams.addAll(ApiInvoker.parameterToPairs("", "_r", _r));

    // JSON content type, empty auth names and a null body, the same as the blocking form.
    final String localVarContentType = "application/json";

    String[] localVarAuthNames = new String[] {  };

    HttpEntity localVarPostBody = null;

    if (localVarContentType.startsWith("multipart/form-data")) {
        MultipartEntityBuilder localVarBuilder = MultipartEntityBuilder.create();
        localVarPostBody = localVarBuilder.build();
    }

    // This invokeAPI overload also takes the two listeners. The method declares no checked
    // exceptions and does not wait for the reply itself.
    try {
        apiInvoker.invokeAPI(basePath, localVarPath, "GET", localVarQueryParams, localVarPostBody, localVarHeaderParams, localVarFormParams, localVarContentType, localVarAuthNames, responseListener, errorListener);
    } catch (ApiException ex) {
        // Only an ApiException thrown by invokeAPI is caught. It becomes the cause of a new
        // VolleyError handed to errorListener, so setup failures reach the caller through the same
        // listener. errorListener must not be null, because it is called here directly.
        errorListener.onErrorResponse(new VolleyError(ex));
    }
  }

  /**
   * logCustom
   * Log Custom
   * @param responseListener a listener for async response
   * @param errorListener a listener for async errors
   */
  public void logCustom(String p, String i, String c, String log, String t, String s, String _r, String inc, String set, Response.Listener<String> responseListener, Response.ErrorListener errorListener) {
    // a missing required parameter only builds an error that is neither thrown nor reported
    if (p == null) {
        // Checks p, i, c and log, as the blocking logCustom does. responseListener and
        // errorListener are not checked.
        new VolleyError("Missing the required parameter 'p' when calling logCustom", new ApiException(400, "Missing the required parameter 'p' when calling logCustom"));
    }
    if (i == null) {
        new VolleyError("Missing the required parameter 'i' when calling logCustom", new ApiException(400, "Missing the required parameter 'i' when calling logCustom"));
    }
    if (c == null) {
        new VolleyError("Missing the required parameter 'c' when calling logCustom", new ApiException(400, "Missing the required parameter 'c' when calling logCustom"));
    }
    if (log == null) {
        new VolleyError("Missing the required parameter 'log' when calling logCustom", new ApiException(400, "Missing the required parameter 'log' when calling logCustom"));
    }
    // create path and map variables
    String localVarPath = "/x"
      .replaceAll("\\{format\\}","json");

    // query params
    List<Pair> localVarQueryParams = new ArrayList<Pair>();
    // header params
    Map<String, String> localVarHeaderParams = new HashMap<String, String>();
    // form params
    Map<String, String> localVarFormParams = new HashMap<String, String>();

    // Same nine pairs in the same order as the blocking form. "/x" has no "{format}" token, so the
    // replaceAll above leaves the path as "/x".
    localVarQueryParams.addAll(ApiInvoker.parameterToPairs("", "p", p));
    localVarQueryParams.addAll(ApiInvoker.parameterToPairs("", "i", i));
    localVarQueryParams.addAll(ApiInvoker.parameterToPairs("", "c", c));
    localVarQueryParams.addAll(ApiInvoker.parameterToPairs("", "t", t));
    localVarQueryParams.addAll(ApiInvoker.parameterToPairs("", "s", s));
    localVarQueryParams.addAll(ApiInvoker.parameterToPairs("", "_r", _r));
    localVarQueryParams.addAll(ApiInvoker.parameterToPairs("", "log", log));
    localVarQueryParams.addAll(ApiInvoker.parameterToPairs("", "inc", inc));
    localVarQueryParams.addAll(ApiInvoker.parameterToPairs("", "set", set));

    final String localVarContentType = "application/json";

    String[] localVarAuthNames = new String[] {  };

    HttpEntity localVarPostBody = null;

    if (localVarContentType.startsWith("multipart/form-data")) {
        MultipartEntityBuilder localVarBuilder = MultipartEntityBuilder.create();
        localVarPostBody = localVarBuilder.build();
    }

    try {
        // Passes both listeners on. Any exception other than ApiException must be unchecked, since
        // none is declared, and would propagate to the caller.
        apiInvoker.invokeAPI(basePath, localVarPath, "GET", localVarQueryParams, localVarPostBody, localVarHeaderParams, localVarFormParams, localVarContentType, localVarAuthNames, responseListener, errorListener);
    } catch (ApiException ex) {
        // Wraps the ApiException so the error arrives at errorListener as a VolleyError. The
        // listener can read the original through getCause().
        errorListener.onErrorResponse(new VolleyError(ex));
    }
  }

  /**
   * logPageTiming
   * Log Page Timing
   * @param responseListener a listener for async response
   * @param errorListener a listener for async errors
   */
  public void logPageTiming(String p, String i, String c, BigDecimal ct, BigDecimal rt, BigDecimal pt, String t, String s, String _r, Response.Listener<String> responseListener, Response.ErrorListener errorListener) {
    // a missing required parameter only builds an error that is neither thrown nor reported
    if (p == null) {
        // Same six checks as the blocking logPageTiming, covering the three BigDecimal values.
        new VolleyError("Missing the required parameter 'p' when calling logPageTiming", new ApiException(400, "Missing the required parameter 'p' when calling logPageTiming"));
    }
    if (i == null) {
        new VolleyError("Missing the required parameter 'i' when calling logPageTiming", new ApiException(400, "Missing the required parameter 'i' when calling logPageTiming"));
    }
    if (c == null) {
        new VolleyError("Missing the required parameter 'c' when calling logPageTiming", new ApiException(400, "Missing the required parameter 'c' when calling logPageTiming"));
    }
    if (ct == null) {
        new VolleyError("Missing the required parameter 'ct' when calling logPageTiming", new ApiException(400, "Missing the required parameter 'ct' when calling logPageTiming"));
    }
    if (rt == null) {
        new VolleyError("Missing the required parameter 'rt' when calling logPageTiming", new ApiException(400, "Missing the required parameter 'rt' when calling logPageTiming"));
    }
    if (pt == null) {
        new VolleyError("Missing the required parameter 'pt' when calling logPageTiming", new ApiException(400, "Missing the required parameter 'pt' when calling logPageTiming"));
    }
    // create path and map variables
    String localVarPath = "/pl"
      .replaceAll("\\{format\\}","json");

    // query params
    List<Pair> localVarQueryParams = new ArrayList<Pair>();
    // header params
    Map<String, String> localVarHeaderParams = new HashMap<String, String>();
    // form params
    Map<String, String> localVarFormParams = new HashMap<String, String>();

    // "/pl" is unchanged by the format replacement. The pairs keep the order p, i, c, t, s, _r,
    // ct, rt, pt.
    localVarQueryParams.addAll(ApiInvoker.parameterToPairs("", "p", p));
    localVarQueryParams.addAll(ApiInvoker.parameterToPairs("", "i", i));
    localVarQueryParams.addAll(ApiInvoker.parameterToPairs("", "c", c));
    localVarQueryParams.addAll(ApiInvoker.parameterToPairs("", "t", t));
    localVarQueryParams.addAll(ApiInvoker.parameterToPairs("", "s", s));
    localVarQueryParams.addAll(ApiInvoker.parameterToPairs("", "_r", _r));
    // The decimal values again follow the common prefix. Their rendering is left to
    // parameterToPairs.
    localVarQueryParams.addAll(ApiInvoker.parameterToPairs("", "ct", ct));
    localVarQueryParams.addAll(ApiInvoker.parameterToPairs("", "rt", rt));
    localVarQueryParams.addAll(ApiInvoker.parameterToPairs("", "pt", pt));

    final String localVarContentType = "application/json";

    String[] localVarAuthNames = new String[] {  };

    HttpEntity localVarPostBody = null;

    if (localVarContentType.startsWith("multipart/form-data")) {
        MultipartEntityBuilder localVarBuilder = MultipartEntityBuilder.create();
        localVarPostBody = localVarBuilder.build();
    }

    try {
        // Returns after handing off the request. The outcome is reported only through the
        // listeners.
        apiInvoker.invokeAPI(basePath, localVarPath, "GET", localVarQueryParams, localVarPostBody, localVarHeaderParams, localVarFormParams, localVarContentType, localVarAuthNames, responseListener, errorListener);
    } catch (ApiException ex) {
        // Converts a thrown ApiException into a listener call, so this method never throws it to
        // its caller.
        errorListener.onErrorResponse(new VolleyError(ex));
    }
  }

  /**
   * logUniqueUser
   * Log Unique User
   * @param responseListener a listener for async response
   * @param errorListener a listener for async errors
   */
  public void logUniqueUser(String p, String i, String c, String u, String uActive, String isPing, String t, String s, String _r, Response.Listener<String> responseListener, Response.ErrorListener errorListener) {
    // a missing required parameter only builds an error that is neither thrown nor reported
    if (p == null) {
        // The listener form of logUniqueUser checks the same six String parameters.
        new VolleyError("Missing the required parameter 'p' when calling logUniqueUser", new ApiException(400, "Missing the required parameter 'p' when calling logUniqueUser"));
    }
    if (i == null) {
        new VolleyError("Missing the required parameter 'i' when calling logUniqueUser", new ApiException(400, "Missing the required parameter 'i' when calling logUniqueUser"));
    }
    if (c == null) {
        new VolleyError("Missing the required parameter 'c' when calling logUniqueUser", new ApiException(400, "Missing the required parameter 'c' when calling logUniqueUser"));
    }
    if (u == null) {
        new VolleyError("Missing the required parameter 'u' when calling logUniqueUser", new ApiException(400, "Missing the required parameter 'u' when calling logUniqueUser"));
    }
    if (uActive == null) {
        new VolleyError("Missing the required parameter 'uActive' when calling logUniqueUser", new ApiException(400, "Missing the required parameter 'uActive' when calling logUniqueUser"));
    }
    if (isPing == null) {
        new VolleyError("Missing the required parameter 'isPing' when calling logUniqueUser", new ApiException(400, "Missing the required parameter 'isPing' when calling logUniqueUser"));
    }
    // create path and map variables
    String localVarPath = "/u"
      .replaceAll("\\{format\\}","json");

    // query params
    List<Pair> localVarQueryParams = new ArrayList<Pair>();
    // header params
    Map<String, String> localVarHeaderParams = new HashMap<String, String>();
    // form params
    Map<String, String> localVarFormParams = new HashMap<String, String>();

    // Nine pairs, in the order p, i, c, t, s, _r, u, uActive, isPing. "/u" is passed unchanged by
    // the format replacement.
    localVarQueryParams.addAll(ApiInvoker.parameterToPairs("", "p", p));
    localVarQueryParams.addAll(ApiInvoker.parameterToPairs("", "i", i));
    localVarQueryParams.addAll(ApiInvoker.parameterToPairs("", "c", c));
    localVarQueryParams.addAll(ApiInvoker.parameterToPairs("", "t", t));
    localVarQueryParams.addAll(ApiInvoker.parameterToPairs("", "s", s));
    localVarQueryParams.addAll(ApiInvoker.parameterToPairs("", "_r", _r));
    localVarQueryParams.addAll(ApiInvoker.parameterToPairs("", "u", u));
    localVarQueryParams.addAll(ApiInvoker.parameterToPairs("", "uActive", uActive));
    localVarQueryParams.addAll(ApiInvoker.parameterToPairs("", "isPing", isPing));

    final String localVarContentType = "application/json";

    String[] localVarAuthNames = new String[] {  };

    HttpEntity localVarPostBody = null;

    if (localVarContentType.startsWith("multipart/form-data")) {
        MultipartEntityBuilder localVarBuilder = MultipartEntityBuilder.create();
        localVarPostBody = localVarBuilder.build();
    }

    try {
        // Sends the GET through the invoker with both listeners and empty header and form maps.
        apiInvoker.invokeAPI(basePath, localVarPath, "GET", localVarQueryParams, localVarPostBody, localVarHeaderParams, localVarFormParams, localVarContentType, localVarAuthNames, responseListener, errorListener);
    } catch (ApiException ex) {
        // The ApiException is wrapped in a VolleyError and delivered to errorListener instead of
        // being thrown.
        errorListener.onErrorResponse(new VolleyError(ex));
    }
  }

  /**
   * logInscreen
   * Log Interaction Screen
   * @param responseListener a listener for async response
   * @param errorListener a listener for async errors
   */
  public void logInscreen(String p, String i, String c, BigDecimal iv, String t, String s, String _r, Integer ims, Integer iss, Integer itsd, Integer ihs, Integer ics, Integer ies, Integer ipa, Integer isa, Integer iea, String iex, String inav, Response.Listener<String> responseListener, Response.ErrorListener errorListener) {
    // a missing required parameter only builds an error that is neither thrown nor reported
    if (p == null) {
        // Checks p, i, c and iv, the same four as the blocking logInscreen.
        new VolleyError("Missing the required parameter 'p' when calling logInscreen", new ApiException(400, "Missing the required parameter 'p' when calling logInscreen"));
    }
    if (i == null) {
        new VolleyError("Missing the required parameter 'i' when calling logInscreen", new ApiException(400, "Missing the required parameter 'i' when calling logInscreen"));
    }
    if (c == null) {
        new VolleyError("Missing the required parameter 'c' when calling logInscreen", new ApiException(400, "Missing the required parameter 'c' when calling logInscreen"));
    }
    if (iv == null) {
        new VolleyError("Missing the required parameter 'iv' when calling logInscreen", new ApiException(400, "Missing the required parameter 'iv' when calling logInscreen"));
    }
    // create path and map variables
    String localVarPath = "/is"
      .replaceAll("\\{format\\}","json");

    // query params
    List<Pair> localVarQueryParams = new ArrayList<Pair>();
    // header params
    Map<String, String> localVarHeaderParams = new HashMap<String, String>();
    // form params
    Map<String, String> localVarFormParams = new HashMap<String, String>();

    // "/is" contains no "{format}" token. The eighteen pairs below repeat the blocking form's
    // order.
    localVarQueryParams.addAll(ApiInvoker.parameterToPairs("", "p", p));
    localVarQueryParams.addAll(ApiInvoker.parameterToPairs("", "i", i));
    localVarQueryParams.addAll(ApiInvoker.parameterToPairs("", "c", c));
    localVarQueryParams.addAll(ApiInvoker.parameterToPairs("", "t", t));
    localVarQueryParams.addAll(ApiInvoker.parameterToPairs("", "s", s));
    localVarQueryParams.addAll(ApiInvoker.parameterToPairs("", "_r", _r));
    // iv again moves from fourth argument to seventh pair.
    localVarQueryParams.addAll(ApiInvoker.parameterToPairs("", "iv", iv));
    localVarQueryParams.addAll(ApiInvoker.parameterToPairs("", "ims", ims));
    localVarQueryParams.addAll(ApiInvoker.parameterToPairs("", "iss", iss));
    localVarQueryParams.addAll(ApiInvoker.parameterToPairs("", "itsd", itsd));
    localVarQueryParams.addAll(ApiInvoker.parameterToPairs("", "ihs", ihs));
    localVarQueryParams.addAll(ApiInvoker.parameterToPairs("", "ics", ics));
    localVarQueryParams.addAll(ApiInvoker.parameterToPairs("", "ies", ies));
    localVarQueryParams.addAll(ApiInvoker.parameterToPairs("", "ipa", ipa));
    localVarQueryParams.addAll(ApiInvoker.parameterToPairs("", "isa", isa));
    localVarQueryParams.addAll(ApiInvoker.parameterToPairs("", "iea", iea));
    localVarQueryParams.addAll(ApiInvoker.parameterToPairs("", "iex", iex));
    localVarQueryParams.addAll(ApiInvoker.parameterToPairs("", "inav", inav));

    final String localVarContentType = "application/json";

    String[] localVarAuthNames = new String[] {  };

    HttpEntity localVarPostBody = null;

    if (localVarContentType.startsWith("multipart/form-data")) {
        MultipartEntityBuilder localVarBuilder = MultipartEntityBuilder.create();
        localVarPostBody = localVarBuilder.build();
    }

    try {
        // The listener-based call returns once invokeAPI does. Results or errors reach
        // responseListener or errorListener.
        apiInvoker.invokeAPI(basePath, localVarPath, "GET", localVarQueryParams, localVarPostBody, localVarHeaderParams, localVarFormParams, localVarContentType, localVarAuthNames, responseListener, errorListener);
    } catch (ApiException ex) {
        // Routes an ApiException from invokeAPI to errorListener, wrapped as the cause of a
        // VolleyError.
        errorListener.onErrorResponse(new VolleyError(ex));
    }
  }

  /**
   * logPageView
   * Log Page View
   * @param responseListener a listener for async response
   * @param errorListener a listener for async errors
   */
  public void logPageView(String p, String i, String c, String t, String s, String r, String tg, String _r, String mt, String ma, Date mp, Date mu, String mi, String md, Integer wc, Integer hv, Integer il, Integer co, String pw, Integer pwu, Integer sc, Response.Listener<String> responseListener, Response.ErrorListener errorListener) {
    // a missing required parameter only builds an error that is neither thrown nor reported
    if (p == null) {
        // Only p, i and c are checked, as in the blocking logPageView.
        new VolleyError("Missing the required parameter 'p' when calling logPageview", new ApiException(400, "Missing the required parameter 'p' when calling logPageview"));
    }
    if (i == null) {
        new VolleyError("Missing the required parameter 'i' when calling logPageview", new ApiException(400, "Missing the required parameter 'i' when calling logPageview"));
    }
    if (c == null) {
        new VolleyError("Missing the required parameter 'c' when calling logPageview", new ApiException(400, "Missing the required parameter 'c' when calling logPageview"));
    }
    // create path and map variables
    String localVarPath = "/p"
      .replaceAll("\\{format\\}","json");

    // query params
    List<Pair> localVarQueryParams = new ArrayList<Pair>();
    // header params
    Map<String, String> localVarHeaderParams = new HashMap<String, String>();
    // form params
    Map<String, String> localVarFormParams = new HashMap<String, String>();

    // Twenty-one pairs in signature order. "/p" is passed unchanged, because it has no "{format}"
    // token.
    localVarQueryParams.addAll(ApiInvoker.parameterToPairs("", "p", p));
    localVarQueryParams.addAll(ApiInvoker.parameterToPairs("", "i", i));
    localVarQueryParams.addAll(ApiInvoker.parameterToPairs("", "c", c));
    localVarQueryParams.addAll(ApiInvoker.parameterToPairs("", "t", t));
    localVarQueryParams.addAll(ApiInvoker.parameterToPairs("", "s", s));
    localVarQueryParams.addAll(ApiInvoker.parameterToPairs("", "r", r));
    localVarQueryParams.addAll(ApiInvoker.parameterToPairs("", "tg", tg));
    localVarQueryParams.addAll(ApiInvoker.parameterToPairs("", "_r", _r));
    localVarQueryParams.addAll(ApiInvoker.parameterToPairs("", "mt", mt));
    localVarQueryParams.addAll(ApiInvoker.parameterToPairs("", "ma", ma));
    // mp and mu are Date objects handed to parameterToPairs as they are.
    localVarQueryParams.addAll(ApiInvoker.parameterToPairs("", "mp", mp));
    localVarQueryParams.addAll(ApiInvoker.parameterToPairs("", "mu", mu));
    localVarQueryParams.addAll(ApiInvoker.parameterToPairs("", "mi", mi));
    localVarQueryParams.addAll(ApiInvoker.parameterToPairs("", "md", md));
    localVarQueryParams.addAll(ApiInvoker.parameterToPairs("", "wc", wc));
    localVarQueryParams.addAll(ApiInvoker.parameterToPairs("", "hv", hv));
    localVarQueryParams.addAll(ApiInvoker.parameterToPairs("", "il", il));
    localVarQueryParams.addAll(ApiInvoker.parameterToPairs("", "co", co));
    localVarQueryParams.addAll(ApiInvoker.parameterToPairs("", "pw", pw));
    localVarQueryParams.addAll(ApiInvoker.parameterToPairs("", "pwu", pwu));
    localVarQueryParams.addAll(ApiInvoker.parameterToPairs("", "sc", sc));

    final String localVarContentType = "application/json";

    String[] localVarAuthNames = new String[] {  };

    HttpEntity localVarPostBody = null;

    if (localVarContentType.startsWith("multipart/form-data")) {
        MultipartEntityBuilder localVarBuilder = MultipartEntityBuilder.create();
        localVarPostBody = localVarBuilder.build();
    }

    try {
        // Both listeners go to the invoker with the same arguments as the blocking form, plus
        // those two.
        apiInvoker.invokeAPI(basePath, localVarPath, "GET", localVarQueryParams, localVarPostBody, localVarHeaderParams, localVarFormParams, localVarContentType, localVarAuthNames, responseListener, errorListener);
    } catch (ApiException ex) {
        // A thrown ApiException becomes a VolleyError for errorListener. Other outcomes depend on
        // what the invoker does with the listeners.
        errorListener.onErrorResponse(new VolleyError(ex));
    }
  }

  /**
   * logVideo
   * Log Video
   * @param responseListener a listener for async response
   * @param errorListener a listener for async errors
   */
  public void logVideo(String p, String i, String c, String lt, String mvu, Integer mvc, String mrw, Integer mpo, String cat, String t, String s, String _r, String mlt, String mvt, String mvi, Integer mvd, String ref, Response.Listener<String> responseListener, Response.ErrorListener errorListener) {
    // a missing required parameter only builds an error that is neither thrown nor reported
    if (p == null) {
        // The same nine checks as the blocking logVideo, including the Integer parameters mvc and
        // mpo.
        new VolleyError("Missing the required parameter 'p' when calling logVideo", new ApiException(400, "Missing the required parameter 'p' when calling logVideo"));
    }
    if (i == null) {
        new VolleyError("Missing the required parameter 'i' when calling logVideo", new ApiException(400, "Missing the required parameter 'i' when calling logVideo"));
    }
    if (c == null) {
        new VolleyError("Missing the required parameter 'c' when calling logVideo", new ApiException(400, "Missing the required parameter 'c' when calling logVideo"));
    }
    if (lt == null) {
        new VolleyError("Missing the required parameter 'lt' when calling logVideo", new ApiException(400, "Missing the required parameter 'lt' when calling logVideo"));
    }
    if (mvu == null) {
        new VolleyError("Missing the required parameter 'mvu' when calling logVideo", new ApiException(400, "Missing the required parameter 'mvu' when calling logVideo"));
    }
    if (mvc == null) {
        new VolleyError("Missing the required parameter 'mvc' when calling logVideo", new ApiException(400, "Missing the required parameter 'mvc' when calling logVideo"));
    }
    if (mrw == null) {
        new VolleyError("Missing the required parameter 'mrw' when calling logVideo", new ApiException(400, "Missing the required parameter 'mrw' when calling logVideo"));
    }
    if (mpo == null) {
        new VolleyError("Missing the required parameter 'mpo' when calling logVideo", new ApiException(400, "Missing the required parameter 'mpo' when calling logVideo"));
    }
    if (cat == null) {
        new VolleyError("Missing the required parameter 'cat' when calling logVideo", new ApiException(400, "Missing the required parameter 'cat' when calling logVideo"));
    }
    // create path and map variables
    String localVarPath = "/v"
      .replaceAll("\\{format\\}","json");

    // query params
    List<Pair> localVarQueryParams = new ArrayList<Pair>();
    // header params
    Map<String, String> localVarHeaderParams = new HashMap<String, String>();
    // form params
    Map<String, String> localVarFormParams = new HashMap<String, String>();

    // Seventeen pairs in the interleaved order of the blocking form. "/v" survives the format
    // replacement unchanged.
    localVarQueryParams.addAll(ApiInvoker.parameterToPairs("", "p", p));
    localVarQueryParams.addAll(ApiInvoker.parameterToPairs("", "i", i));
    localVarQueryParams.addAll(ApiInvoker.parameterToPairs("", "c", c));
    localVarQueryParams.addAll(ApiInvoker.parameterToPairs("", "t", t));
    localVarQueryParams.addAll(ApiInvoker.parameterToPairs("", "s", s));
    localVarQueryParams.addAll(ApiInvoker.parameterToPairs("", "_r", _r));
    localVarQueryParams.addAll(ApiInvoker.parameterToPairs("", "lt", lt));
    localVarQueryParams.addAll(ApiInvoker.parameterToPairs("", "mlt", mlt));
    localVarQueryParams.addAll(ApiInvoker.parameterToPairs("", "mvu", mvu));
    localVarQueryParams.addAll(ApiInvoker.parameterToPairs("", "mvt", mvt));
    localVarQueryParams.addAll(ApiInvoker.parameterToPairs("", "mvi", mvi));
    localVarQueryParams.addAll(ApiInvoker.parameterToPairs("", "mvd", mvd));
    // mvc is added after mvd, even though it is an earlier argument in the signature.
    localVarQueryParams.addAll(ApiInvoker.parameterToPairs("", "mvc", mvc));
    localVarQueryParams.addAll(ApiInvoker.parameterToPairs("", "mrw", mrw));
    localVarQueryParams.addAll(ApiInvoker.parameterToPairs("", "mpo", mpo));
    localVarQueryParams.addAll(ApiInvoker.parameterToPairs("", "cat", cat));
    localVarQueryParams.addAll(ApiInvoker.parameterToPairs("", "ref", ref));

    final String localVarContentType = "application/json";

    String[] localVarAuthNames = new String[] {  };

    HttpEntity localVarPostBody = null;

    if (localVarContentType.startsWith("multipart/form-data")) {
        MultipartEntityBuilder localVarBuilder = MultipartEntityBuilder.create();
        localVarPostBody = localVarBuilder.build();
    }

    try {
        // Passes the request and both listeners to the invoker. This method returns without a
        // result and declares no exceptions.
        apiInvoker.invokeAPI(basePath, localVarPath, "GET", localVarQueryParams, localVarPostBody, localVarHeaderParams, localVarFormParams, localVarContentType, localVarAuthNames, responseListener, errorListener);
    } catch (ApiException ex) {
        // The ApiException is delivered to errorListener wrapped in a VolleyError, which keeps
        // every error for this call on the listener path.
        errorListener.onErrorResponse(new VolleyError(ex));
    }
  }

}

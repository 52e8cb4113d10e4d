/*
 * Declares the app's HTTP endpoints as a Retrofit interface, and Retrofit builds the
 * implementation. Each method is a suspend call that sends one request and decodes the body into
 * BaseResponse, typed with the endpoint's payload and GenericError. Writes mostly go as
 * form-url-encoded POSTs whose @Field parameters become body fields, and reads go as GETs. Ids are
 * joined into the path after the endpoint name with a dash, and list endpoints take a page query
 * parameter. Relative paths resolve against the base URL set where the Retrofit instance is built.
 */
package com.belberia.videodoctorconsultation.service

import com.belberia.videodoctorconsultation.common.model.BaseResponse
import com.belberia.videodoctorconsultation.common.model.GenericError
import com.belberia.videodoctorconsultation.model.Appointment
import com.belberia.videodoctorconsultation.model.Doctor
import com.belberia.videodoctorconsultation.model.User
import com.belberia.videodoctorconsultation.model.UserChatMessage
import com.belberia.videodoctorconsultation.model.UserChatMessageItem
import com.belberia.videodoctorconsultation.model.VideoChatMessageItem
import com.belberia.videodoctorconsultation.model.response.AppointmentDetails
import com.belberia.videodoctorconsultation.model.response.AvailableUserForAppointment
import com.belberia.videodoctorconsultation.model.response.DashboardResponse
import com.belberia.videodoctorconsultation.model.response.GenericSuccessResponse
import com.belberia.videodoctorconsultation.model.response.MyDoctorProfileResponse
import com.belberia.videodoctorconsultation.model.response.PaginatedResponse
import com.belberia.videodoctorconsultation.model.utils.VideoToken
import okhttp3.MultipartBody
import retrofit2.http.Field
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query

interface ApiService {

    @FormUrlEncoded
    @POST("login")
    suspend fun loginViaEmail(@Field("email") email: String,
                              @Field("password") password: String): BaseResponse<User, GenericError>

    @FormUrlEncoded
    @POST("login_via_social")
    suspend fun loginViaSocial(@Field("token") token: String,
                               @Field("registration_type") type: String): BaseResponse<User, GenericError>

    /**
     * All four values, usertype included, are sent as plain form strings with no checking on this
     * side.
     */
    @FormUrlEncoded
    @POST("register")
    suspend fun registerViaEmail(@Field("name") name: String,
                                 @Field("email") email: String,
                                 @Field("password") password: String,
                                 @Field("usertype") usertype: String): BaseResponse<User, GenericError>

    @FormUrlEncoded
    @POST("register_via_social")
    suspend fun registerViaSocial(@Field("token") token: String,
                                  @Field("registration_type") registrationType: String,
                                  @Field("usertype") userType: String): BaseResponse<User, GenericError>

    /**
     * Success carries only a GenericSuccessResponse, and a failure carries a GenericError.
     */
    @FormUrlEncoded
    @POST("forgot_password")
    suspend fun forgotPassword(@Field("email") email: String): BaseResponse<GenericSuccessResponse, GenericError>

    @GET("dashboard")
    suspend fun dashboard(): BaseResponse<DashboardResponse, GenericError>

    /**
     * Page 2 becomes GET doctors?page=2, and the result is wrapped in PaginatedResponse.
     */
    @GET("doctors")
    suspend fun doctors(@Query("page") page: Int): BaseResponse<PaginatedResponse<Doctor>, GenericError>

    /**
     * The id is put inside the path segment, so doctorId 42 requests doctor-42.
     */
    @GET("doctor-{doctorId}")
    suspend fun doctorDetails(@Path("doctorId") doctorId: Int): BaseResponse<Doctor, GenericError>

    /**
     * Takes a path id and six form fields. Every value, including the dates, is sent as a string
     * in whatever format the caller built.
     */
    @FormUrlEncoded
    @POST("create_appointment-{receiverId}")
    suspend fun createAppointment(@Path("receiverId") receiverId: Int,
                                            @Field("message") message: String,
                                            @Field("start_date") start_date: String,
                                            @Field("end_date") end_date: String,
                                            @Field("payment_type") payment_type: String,
                                            @Field("notes") notes: String,
                                            @Field("social_security_number") social_security_number: String)
            : BaseResponse<Appointment, GenericError>

    @GET("appointments")
    suspend fun appointments(@Query("page") page: Int): BaseResponse<PaginatedResponse<Appointment>, GenericError>

    @GET("messages")
    suspend fun messages(@Query("page") page: Int): BaseResponse<PaginatedResponse<UserChatMessage>, GenericError>

    @GET("available_users_for_appointment")
    suspend fun getAvailableUsersForAppointment(): BaseResponse<List<AvailableUserForAppointment>, GenericError>

    @GET("videoconference-{appointmentId}")
    suspend fun getAppointmentDetails(@Path("appointmentId") appointmentId: Int): BaseResponse<AppointmentDetails, GenericError>

    /**
     * Sends the same fields as createAppointment plus done and action, posted to this
     * appointment's own path.
     */
    @FormUrlEncoded
    @POST("edit_appointment-{appointmentId}")
    suspend fun saveEditedAppointment(@Path("appointmentId") appointmentId: Int,
                                      @Field("message") message: String,
                                      @Field("start_date") start_date: String,
                                      @Field("end_date") end_date: String,
                                      @Field("payment_type") payment_type: String,
                                      @Field("notes") notes: String,
                                      @Field("social_security_number") social_security_number: String,
                                      @Field("done") done: String,
                                      @Field("action") action: String)
            : BaseResponse<Appointment, GenericError>

    /**
     * Retrofit URL-encodes path values by default, so a String userId holding a slash cannot add a
     * path segment.
     */
    @GET("get_messages_paginated-{userId}")
    suspend fun getMessagesPaginated(@Path("userId") userId: String, @Query("page") page: Int): BaseResponse<PaginatedResponse<UserChatMessageItem>, GenericError>

    /**
     * Two values fill one segment: receiverId "7" and lastMessageId 120 request
     * get_messages_from_last-7-120. The result is a plain list, not a page.
     */
    @GET("get_messages_from_last-{receiverId}-{lastMessageId}")
    suspend fun getMessagesFromLast(@Path("receiverId") receiverId: String, @Path("lastMessageId") lastMessageId: Int): BaseResponse<List<UserChatMessageItem>, GenericError>

    @FormUrlEncoded
    @POST("send_message")
    suspend fun sendMessage(@Field("receiverId") receiverId: String, @Field("message") message: String): BaseResponse<GenericSuccessResponse, GenericError>

    /**
     * A GET with only the receiver id in the path and no body.
     */
    @GET("set_messages_read-{receiverId}")
    suspend fun setMessagesRead(@Path("receiverId") receiverId: String): BaseResponse<GenericSuccessResponse, GenericError>

    @FormUrlEncoded
    @POST("save_push_token")
    suspend fun savePushToken(@Field("push_token") pushToken: String): BaseResponse<GenericSuccessResponse, GenericError>

    /**
     * The same path serves both reading here with GET and updating below with POST.
     */
    @GET("my_doctor_profile")
    suspend fun myDoctorProfile(): BaseResponse<MyDoctorProfileResponse, GenericError>

    /**
     * Every profile field is always sent, each as a String, including graduation_year and price.
     */
    @FormUrlEncoded
    @POST("my_doctor_profile")
    suspend fun updateMyDoctorProfile(
            @Field("first_name") first_name: String,
            @Field("last_name") last_name: String,
            @Field("salutation") salutation: String,
            @Field("graduation_year") graduation_year: String,
            @Field("honors") honors: String,
            @Field("description") description: String,
            @Field("price") price: String,
            @Field("address") address: String,
            @Field("phone") phone: String,
            @Field("education") education: String,
            @Field("spec_group") spec_group: String,
            @Field("cfocus_group") cfocus_group: String,
            @Field("currency") currency: String): BaseResponse<MyDoctorProfileResponse, GenericError>

    @Multipart
    @POST("my_doctor_photo")
    suspend fun updateMyDoctorPhoto(@Part photofile: MultipartBody.Part): BaseResponse<MyDoctorProfileResponse, GenericError>

    @FormUrlEncoded
    @POST("my_profile")
    suspend fun updateMyProfile(@FieldMap
                         data: Map<String, String>) : BaseResponse<User, GenericError>

    /**
     * appointmentId is a String here but an Int in getAppointmentDetails; both are joined into a
     * dash-separated segment.
     */
    @GET("videoconference_token-{appointmentId}")
    suspend fun getVideoConferenceToken(@Path("appointmentId") appointmentId: String): BaseResponse<VideoToken, GenericError>

    /**
     * Works like getMessagesFromLast but for an appointment: ids "15" and 0 request
     * videoconference_chat_messages-15-0.
     */
    @GET("videoconference_chat_messages-{appointmentId}-{lastMessageId}")
    suspend fun getVideoChatMessagesFromLast(@Path("appointmentId") appointmentId: String, @Path("lastMessageId") lastMessageId: Int): BaseResponse<List<VideoChatMessageItem>, GenericError>

    /**
     * Sends receiverId, message and appointmentId as form fields.
     */
    @FormUrlEncoded
    @POST("videoconference_send_message")
    suspend fun sendVideoChatMessage(@Field("receiverId") receiverId: String, @Field("message") message: String, @Field("appointmentId") appointmentId: String): BaseResponse<GenericSuccessResponse, GenericError>


}

package com.bridalor.drone;

/**
 * This class only groups the listener interface and the enums. It has no fields or methods of its
 * own.
 */
public class AlretraDroneInterfaces {

	public interface OnDroneListener {
		/**
		 * obj carries the event's payload. The signature fixes neither the count nor the types, so
		 * a listener must check obj.length and cast according to the event. A call with no extra
		 * arguments gives an empty array.
		 */
		public void onDroneEvent(DroneEventsType event, AlretraDrone drone,
								 Object... obj);
	}

	/**
	 * 
	 * @Title: DroneEventsType
	 * @ClassName DroneEventsType
	 * @Description: 飞行中状态枚举
	 */
	public static enum DroneEventsType {
		/**
		 * Declaration order matters only through ordinal() and compareTo(). Add new constants at
		 * the end so any stored or compared ordinal keeps its meaning. Renaming a constant changes
		 * name() and breaks valueOf() lookups by the old string.
		 */
		ALRETRA_HEARTBEAT, // 飞机心跳
		ALRETRA_RELAYER_HEARTBEAT,// 中继心跳
		ALRETRA_COLSE_TURNBACK,// 飞机返航关闭失败
		ALRETRA_COMPASS_CALIBRATION_HORIZONTAL,// 飞机水平校准中
		ALRETRA_COMPASS_CALIBRATION_VERTICAL,// 飞机垂直校准中
		ALRETRA_COMPASS_CALIBRATION_OVER,// 飞机指南针校准完成
		ALRETRA_MOTOR_START,// 电机启动
		ALRETRA_MOTOR_STOP,// 电机停止
		/**
		 * This is distinct from ALRETRA_MOTOR_STOP despite the same description, so each needs its
		 * own case.
		 */
		ALRETRA_MOTOR_STOP_NOTIFY,// 电机停止
		ALRETRA_BATTERY,// 低电量提醒
		ALRETRA_SDCARD_VALUE,// 内存卡容量不足
		ALRETRA_HAVE_SDCARD,// 有内存卡
		ALRETRA_NO_SDCARD,// 没内存卡
		ALRETRA_EXCEPT_SDCARD,// 内存卡异常
		ALRETRA_GPS_NUMBER,// GPS的卫星数发生改变
		ALRETRA_LAT_LON,// 地图的经纬度发生改变
		ALRETRA_BASE_VALUE,// 飞机基础属性变化
		ALRETRA_AIR_ALTITUDE,// 飞机实时高度
		ALRETRA_AIR_SOFT_VERSION,// 飞机软件版本号(飞控版本号)
		ALRETRA_RELAY_EQUIPMENT_SUCCESS,
		ALRETRA_RELAY_EQUIPMENT_FAILED,// 中继关联失败
		ALRETRA_RELAYER_SETTING_SUCCESS,
		ALRETRA_RELAYER_SETTING_FAILED,
		ALRETRA_YES_RECORD,// 正在录像
		ALRETRA_NO_RECORD,// 录像停止
		ALRETRA_HEAD_MODE,// 特技模式开始
		ALRETRA_NO_HEAD_MODE,// 特技模式关闭
		ALRETRA_YES_RETURN_BACK_MODE,// 正在返航
		ALRETRA_NO_RETURN_BACK_MODE,// 返航关闭
		ALRETRA_YES_WAYPOINTMODE,// 正在航点飞
		ALRETRA_NO_WAYPOINTMODE,// 航点飞关闭
		ALRETRA_YES_FOLLOW_MODE,
		ALRETRA_NO_FOLLOW_MODE,
		ALRETRA_YES_SURROUND_FLY,// 环绕返航有效
		ALRETRA_NO_SURROUND_FLY,// 环绕返航无效
		ALRETRA_WEAK_GPS,// 卫星数较弱
		ALRETRA_WEAK_GPS_NOTIFY,// 卫星数较弱提示
		ALRETRA_WEAK_GPS_NEED_GPS_NOTIFY,// gps策略优化提示
		ALRETRA_MOTOR_STOP_MODE,// 电机锁定标识位
		ALRETRA_GPS_MODE,// GPS模式
		ALRETRA_GPS,// 普通的模式
		ALRETRA_CURRENT_MODE,// 当前模式
		ALRETRA_AIR_EQUIPMENT_SUCCESS,// 飞行器配对成功
		ALRETRA_AIR_EQUIPMENT_FAILED,// 飞机配对失败
		ALRETRA_SEND_WAYPOINT_SUCCESS,// 航点上传成功
		ALRETRA_SEND_WAYPOINT_FAILED,// 航点上传失败
		ALRETRA_CONNECTION_AIR,// 飞机连接正常
		ALRETRA_CONNECTION_RELAY,// 中继连接正常
		ALRETRA_RELAY_WIFI_LIST,// wifi列表
		ALRETRA_AIR_RECTIME_TIME,// 录像时间
		ALRETRA_AIR_CONNECTION,// 飞机状态连接正常
		ALRETRA_AIR_DISCONNECTION,// 飞机状态连接异常
		ALRETRA_RELAY_DISCONNECTION,// 中继连接异常
		ALRETRA_SDCARD_MEMORY_DEFICIENCY,// 提示内存不足时 拍照
		ALRETRA_AIR_ATTITUDE,// 飞机状态异常（包含了GPS异常）
		ALRETRA_EQUIPMENT_CANCEL_FAILED,// 解除配对失败
		ALRETRA_EQUIPMENT_CANCEL_SUEECSS,// 解除配对成功
		ALRETRA_EQUIPMENT_CLEAN_ALL_FAILED,// 清除配对记录失败
		ALRETRA_EQUIPMENT_CLEAN_ALL_SUCCESS,// 清除配对记录成功
		ALRETRA_OPEN_RETURN_BACK_FAILED,// 开启返航失败
		ALRETRA_OPEN_WAYPOINT_FAILED,// 开启航点飞失败
		ALRETRA_OPEN_FOLLOW_ME_FAILED,// 开启跟随模式失败
		ALRETRA_OPEN_SURROUND_FAILED,// 开启环绕模式失败
		ALRETRA_NO_EQUIPMENT,// 没有配对 灰色
		ALRETRA_YES_RECORD_NOYIFY,// 关闭提示后开启录像
		ALRETRA_REQUEST_WIFI_LIST_TIME_OUT,// 获取wifi列表超时
		ALRETRA_SET_WIFI_TIME_OUT,// 配置WiFi超时
		ALRETRA_CAMERA_FOCUS,// 相机对焦提示框
		ALRETRA_MISSION_UPDATE,// 航线数据更新
		ALRETRA_GUIDEDPOINT, // 导向点控制切换
		ALRETRA_GUIDE, // 引导
		ALRETRA_AIRLINE, // 航线模式
		ALRETRA_AIL_MODE, // 增稳模式 自稳模式
		ALRETRA_RELAYER_VERSION_INFO, // 中继的版本信息
		ALRETRA_BLUE_SCAN_RESULT,
		ALRETRA_BLE_CONNECTION, // 蓝牙连接
		/**
		 * Four constants are declared on this line, and the trailing comment sits after the last
		 * of them.
		 */
		ALRETRA_BLE_GATT_CONNECTED, ALRETRA_BLE_GATT_DISCONNECTED, ALRETRA_BLE_GATT_SERVICES_DISCOVERED, ALRETRA_BLE_DATA_AVAILABLE, // 蓝牙模式打开
		ALRETRA_BLE_UP_FLAY, // 上飞
		ALRETRA_BLE_DOWN_FLAY, // 下飞
		ALRETRA_BLE_RECORD_BEGING, // 蓝牙录像开启
		ALRETRA_BLE_RECORD_END, // 蓝牙录像结束
		ALRETRA_BLE_RETURN_BACK, // 蓝牙开启返航
		ALRETRA_BLE_CANCEL_RETURN_BACK, // 蓝牙取消返航
		ALRETRA_BLE_PHOTO_BEGING, // 蓝牙模式拍照
		ALRETRA_BLE_SYSNC_MSG, // 蓝牙呼叫飞机
		ALRETRA_BLE_SEND_MESSAGE_FAILED, // 蓝牙发送消息失败
		ALRETRA_HORIZONTAL_CALIBRATION_OVER, // 飞机水平校准
		ALRETRA_NETWORK_CONNECTION, // 网络已连接
		ALRETRA_NETWORK_DISCONNECTION, // 网络没连接
		/**
		 * This is distinct from ALRETRA_CONNECTION_AIR and ALRETRA_AIR_CONNECTION despite the same
		 * description, and each is matched on its own.
		 */
		ALRETRA_CONNETED, // 飞机连接正常
		ALRETRA_RECONNECT, // 重新配对
		ALRETRA_DISCONNECTED, // 飞机连接失败
		ALRETRA_LOCATION_GPS, // 服务绑定完成
		/**
		 * This is separate from ALRETRA_COMPASS_CALIBRATION_OVER, and a case for one does not cover
		 * the other.
		 */
		ALRETRA_CALIBRATIONCOMPASS_OVER, // 指南针校准完成
		ALRETRA_MY_LOCATION, // 屏幕中心变化
		ALRETRA_NO_GPS_LOCATION,
		ALRETRA_CLOSE_SETTINGDIALOG,
		ALRETRA_CLOSE_TESTGPSDIALOG,
		ALRETRA_NOTIFY_CLOSE_501, // 异网关闭501 提示弹框
		ALRETRA_GPS_MANAGER,
		ALRETRA_CLOSE_EQUIMENT_DIALOG, // 关闭配对
		ALRETRA_SEND_BEL_HEAR, // 发送心跳包
		ALRETRA_JOYSTICK_VALUE, // 强制返回 从前台到后台的返回
		ALRETRA_NOVICE_GUIDE, // 是否需要新手指导
		ALRETRA_NEED_HORIZONTAL_CALIBRATION, // 需要水平校准
		ALRETRA_NEED_HORIZONTAL_CALIBRATION_ING, // 需要水平校准中
		ALRETRA_NEED_HORIZONTAL_CALIBRATION_OVER, // 需要水平校准完成
		ALRETRA_SDCARD_CANCEL_SELECT, // 上传升级 取消选择画面
		ALRETRA_START_HORIZONTAL, // 开始校准
		ALRETRA_SENSOR_STAABILIZED, // 陀螺仪矫正完成
		ALRETRA_HT009_BLE_DISCONNTCTION, // 018蓝牙断开连接
		ALRETRA_HT011A_TACK_PICTURE, // 018拍照指令
		ALRETRA_HT011A_VIDEO, // 018录像开始
		ALRETRA_HT011A_VIDEO_STOP, // 018录像结束
		ALRETRA_HT011A_FREE_HEAD, // 018自由头模式开始
		ALRETRA_HT011A_FREE_HEAD_CLOSE, // 018自由头模式关闭
		ALRETRA_HT011A_FELLOW_MODE, // 018跟随模式开始
		ALRETRA_HT011A_FELLOW_MODE_CLOSE, // 018跟随模式关闭
		ALRETRA_HT011A_TAKEOFF, // 018一键起飞
		ALRETRA_HT011A_LOCK_OR_UNLOCK, // 018一键锁定或解锁
		ALRETRA_HT011A_RETURN_BACK, // 018开启返航
		ALRETRA_HT011A_RETURN_BACK_CLOSE, // 018取消返航
		ALRETRA_HT011A_SURROUND_MODE, // 026 环绕模式开启
		ALRETRA_HT011A_SURROUND_MODE_CLOSE, // 026 环绕模式关闭
		ALRETRA_HT011A_IS_BINDING, // 026正在配对
		ALRETRA_SWITCHING_MAP, // 切换地图
		ALRETRA_SWITCHING_MAP_TEST,
		ALRETRA_SWITCHING_MAP_IS_CHINA, // 无论是中国大陆true 还是海外 false
		ALRETRA_EFFECTIVE_NETWORK, // 网络可以连接
		ALRETRA_INALID_NETWORK, // 网路不能连接
		ALRETRA_OPEN_FPV, // 开启FPV
		ALRETRA_CLOSE_FPV, // 关闭FPV
		ALRETRA_SWITCH_GOOGLE_MAP,
		ALRETRA_SWITCH_GAODE_MAP,
		ALRETRA_SHARE_CANCEL_AIR_SELECT_PIC, // 分享界面和编辑界面取消编辑
		ALRETRA_SHARE_DOWNLOAD_UODATE, // 分享界面更新
		ALRETRA_CUT_UPDATE_VIDEO_PIC, // 更新图片和视频
		ALRETRA_CUT_HIDE_MAIN_TABLE, // 隐藏编辑界面主Table
		ALRETRA_CUT_SHOW_MAIN_TABLE, // 显示编辑界面主Table
		ALRETRA_CUT_HIDE_PHOTO_MAIN_TABLE, // 隐藏图片主Table
		ALRETRA_CUT_SHOW_PHOTO_MAIN_TABLE, // 显示图片主Table
		ALRETRA_CUT_CUTVIDEO_FINISH, // 编辑完成
		ALRETRA_CUT_PREVIEW_VIDEO_FINISH, // 预览视频播放完成
		ALRETRA_CUT_PREVIEW_PHOTO_FINISH, // 预览profession图片完成
		ALRETRA_SELECT_MODE_POPUPWINDOW_DISMISS, // 飞行器选择模式界面消失
		ALRETRA_CHANGE_LANGUAGE, // 中国大陆和台湾语言改变
		ALRETRA_CODE_MAIN, // 是否是在主界面
		ALRETRA_NETER_BACKSTAGE, // 程序切入后台
		ALRETRA_IN_CHINA, // 是否是在中国
		ALRETRA_HT016_CHANGE_NORMAL_MODEL, // 命令包切换到正常模式
		ALRETRA_HT016_CHANGE_PRO_MODEL, // 命令包切换到手控模式
		ALRETRA_TIME_OVER, // app 超过Google Map的Ott
		ALRETRA_TIME_TASK_TAG, // Task 使用tag
		ALRETRA_USB_CONNECTED_STATUS,
		ALRETRA_USB_FAILED, // 连接断开
		ALRETRA_USB_DATA, // 飞行过程中接受到的数据
		ALRETRA_YUNTAI_CALIBRATION_STATUS,
		ALRETRA_VIDEO_DATA,
		ALRETRA_PRODUCT_SELECT_POSITION,
		ALRETRA_GET_VIDEO_IMAGE, // 获取视频的图片路径
		ALRETRA_MOTOR_CRITICAL, // 电机启动临界值
		ALRETRA_SURROUND_SUSPEND, // 环绕暂停
		ALRETRA_FOLLOW_TYPE, // 跟随的类型
		ALRETRA_START_FOLLOW_FALSE, // 跟随模式启动失败
		ALRETRA_START_SURROUND_FALSE, // 环绕模式启动失败
		ALRETRA_SURROUND_RESTART, // 环绕恢复
		ALRETRA_SURROUND_STATUS_RESTART, // 环绕重新开始
		ALRETRA_SURROUND_STATUS_DOING, // 环绕继续
		ALRETRA_SURROUND_SPEAK_RADIU, // 环绕设置速度和半径
		ALRETRA_SURROUND_SETSPEEK_SUCCESS, // 环绕设置速度和半径成功
		ALRETRA_SURROUND_SETSPEEK_FALSE, // 环绕设置速度和半径失败
		ALRETRA_CALLCALIBRATION_LEVEL, // 回调校准水平矫正方向和状态
		ALRETRA_CALLCALIBRATION_GEOMAGNETIC, // 回调校准方向和结果
		ALRETRA_WAYPOINT_OVER, // 150冲突的航模飞行完成
		ALRETRA_WAYPOINT_STATUS, // 150 航线模式
		ALRETRA_WAYPOINT_FLYING, // 150 正在航点飞
		ALRETRA_WAYPOINT_BEGING, // 150 航点飞开启
		ALRETRA_OPEN_WAYPOINT_SUCCESS, // 开启航点飞成功
		ALRETRA_CLOSE_WAYPOINT_SUCCESS, // 关闭航点飞成功
		ALRETRA_CLOSE_WAYPOINT_FAILED, // 关闭航点飞失败
		ALRETRA_OPEN_HEADMODE_SUCCESS, // 开启特技模式成功
		ALRETRA_CLOSE_HEADMODE_SUCCESS, // 关闭特技模式成功
		ALRETRA_CHECK_CERTIFICATION, // 硬件验证
		ALRETRA_CALIBRATION_HORIZONTAL_OVER, // 校准水平完成
		ALRETRA_CALIBRATION_HORIZONTAL_ING, // 正在校准水平
		ALRETRA_CALIBRATION_HORIZONTAL_FALSE, // 校准失败水平
		ALRETRA_CALIBRATION_FALSE_ACK, // 停止或失败
		ALRETRA_CHECK_PGSWEEK, // 检查周
		ALRETRA_WAYPOINT_SETSPEEK_SUCCESS, // 航点成功
		ALRETRA_WAYPOINT_SETSPEEK_FALSE, // 航点失败
		ALRETRA_REMOTETYPE_CHANGE, // 地面站类型改变
		ALRETRA_SENSOR_STATUS, // 陀螺仪自检
		ALRETRA_CHECK_SENSOR_STATUS, // 陀螺仪自检
		ALRETRA_ROCK_UNLOCK_STATUS, // 摇杆解锁
		ALRETRA_ONEKEY_UNLOCK_STATUS, // 一键解锁
		ALRETRA_CLOSE_LIGHT, // 手电关闭
		ALRETRA_CLEAN_WAYPOINT_HISTORY, // 清除航点历史
		ALRETRA_OUT_RAW, // 底层通道值发生改变
		ALRETRA_OUT_NEW_RAW, // 底层通道值发生改变新的状态
		ALRETRA_ORIGINALITY_ROCKET_FINISH, // 航模火箭弹完成
		ALRETRA_ORIGINALITY_ROCKET_ACK, // 航模火箭弹中心
		ALRETRA_ORIGINALITY_CIRCLE_ACK, // 航模盘旋中心
		ALRETRA_ORIGINALITY_CIRCLE_START_SUCCESS, // 航模盘旋让底层启动
		ALRETRA_ORIGINALITY_CIRCLE_STOP, // 航模停止
		ALRETRA_ORIGINALITY_CIRCLE_FINISH, // 盘旋完成
		ALRETRA_CALIBRATION_WRONG, // 校准中断
		ALRETRA_CALIBRATION_NORMAL, // 正常校准
		ALRETRA_LINE_MODE_STATUS, // 航线模式状态
		ALRETRA_LINE_MODE_POSITION_CHANGE, // 航线模式启动

		ALRETRA_LINE_MODE_ACK, // 航线模式确定
		ALRETRA_CLOUD_ERROR_TIPS, // 云台异常
		ALRETRA_FULL_SCENRY_SUCCESS, // 全景启动
		ALRETRA_FULL_SCENRY_ACK, // 全景确定
		ALRETRA_FULL_SCENRY_FINISH, // 全景结束
		ALRETRA_SYSTEM_PREHEATING, // 预热
		ALRETRA_BATTERY_UNTREUE, // 电量真假

		ALRETRA_AIR_SIGNAL, // Air信号
		ALRETRA_VIDEO_SIGNAL, // video信号
		ALRETRA_PORMAP_SDCARD_STATUS, // 状态
		ALRETRA_INITDECODE_SURFACE, // 解码纹理
		ALRETRA_WAYPOINT_DRAGE_CHANGE, // 航点锁定解锁状态
		ALRETRA_ZINO_EXIT_CAMERA_PARAMENTER, // 退出相机设置
		ALRETRA_ZINO_ADD_CAMERA_PARAMENTER, // 添加相机设置
		ALRETRA_CAMERA_CHANGE, // 相机切换
		ALRETRA_CAMERA_PHOTO_RESULT, // 相机状态
		ALRETRA_ZINO_CAMERA_PARAMENTER, // 相机参数
		ALRETRA_MANUAL_FORMATTING_SDCARD, // 手动格式化内存卡
		ALRETRA_EXIT_PICTURE_SETTING, // 退出拍照设置界面
		ALRETRA_RESSET_CAMERA_ACK, // 恢复相机设置成功
		ALRETRA_ZINO_GRID_LINE, // 网格线
		ALRETRA_ZINO_PICTURE_MODE, // 拍照设置在OSD上改变模式
		ALRETRA_ZINO_CHECK_CAN_SHOW_PIC_SETTING, // 拍照设置是否可以开启数据获取
		ALRETRA_ZINO_TIPS, // 提示消息
		ALRETRA_ZINO_NEED_UPDATE_FK, // 更新飞控
		ALRETRA_TV_SELECT_PIC_EXIT, // tv传输选择图片界面退出
		ALRETRA_ZINO_UPDATE_SIGNAL_WIFI, // 更新wifi信号
		ALRETRA_USB_CONNECTED_RECONNECT,
		ALRETRA_EXITE_PHOTE_MANAGER, // 图片管理器退出
		/**
		 * This is a separate constant from ALRETRA_HT011A_TAKEOFF, although both are described as
		 * one-key takeoff. A switch case for one does not catch the other.
		 */
		START_AUTO_PARK, // 一键起飞
		AUTO_PARK_USE_STICK, // 一键起飞摇杆提示"跑"

		ALRETRA_ZINO_AIR_PIC, // 机上照片
		ALRETRA_ZINO_FIRMWARE_PREPARE, // 准备升级
		ALRETRA_ZINO_FIRMWARE_BEGAIN, // 开始升级
		ALRETRA_ZINO_FIRMWARE_TRANS_LOSE, // 丢包
		ALRETRA_ZINO_FIRMWARE_MD5, // md5校验
		ALRETRA_ZINO_FIRMWARE_RESTART, // 升级重启
		ALRETRA_ZINO_FIRMWARE_END, // 升级结束
		ALRETRA_ZINO_2_BATTERY, // valueExtra = true其实是两块电池
		ALRETRA_ZINO_FIRMWARE_TRANS_INDEX_ACK, // 取消包通道选择
		ALRETRA_ZINO_FIRMWARE_INTO_UPDATING, // 在上传中
		HE_TOF_REFRESH, // TOF刷新
		ALRETRA_ZINO_FIRMWARE_NEED_SD, // 升级需要内存卡
		H_FIRMWARE_STREAM_CHANGE, // Firmware初始化分辨率
		ALRETRA_SET_WIFI_SSID, // 设置wifi名称密码
		H_DELAY_CAM_UPDATE, // delayCam updatu
		H_DELAY_CAM_STATUS, // delayCam status
		BATTERY_OLD, // 电量老化
		DELAYCAM_SHOW,
		FULLSCENERY_SHOW,
		FULLSCENERY_UPDATE, // 全景进度更新
		FULLSCENERY_CAM_ACK, // 全景确定,如果是全一二进度取消按钮灰化
		FULLSCENERY_CAM_ACK_FINISH, // 全景完成
		DELAYCAM_CENTER, // 中心点
		ALRETRA_FN,
		UNKNOWBATTERY, // 不识别的电池
		FIRMWARE_UPDATE_SUCCESS, // 升级成功
		ALRETRA_SET_WIFI_UPDATE, // 重新设置wifi
		H_REMOTE_TYPE_CHANGE,
		ALRETRA_ELLIPSE_ACK, // 椭圆拍照
		LONG_UNUSED_BATTERY, // 长时间未使用电池
		MAV_SD_IS_EXFAT, // sd卡是否是exfat
		NEED_ACTIVATION, // 是否需要激活
		REMOTE_SN, // sn号
		AIR_SN, // air sn号
		AIR_NO_FLY, // air 禁飞区
		MAV_CMD_TOF_CALI, // tof开始校准
		MAV_CMD_YUNTAI_HALL,
		MAV_CMD_YUNTAI_MOTOR,
		MAV_CMD_YUNTAI_TRIAXIAL,
		MAV_CMD_YUNTAI_GYRO,
		MAV_CMD_YUNTAI_ACC,
		SYSTEM_TIMESYNC,
		CONNECTIVITY_TEST,
		HORIZONTAL_CALIBRA,
		GEOMAGNETIC_CALIBRA,
		ORTHOGONAL_CALIBRA,
		SIX_SIDED_CALIBRA,
		GPS_HEALTH_STATUS, // GPS检测
		BAROMETER_SENSOR_HEALTH_STATUS, // 气压计检测
		GEOMAGNETIC_HEALTH_STATUS, // 三轴加速地磁检测
		SIX_AXIS_GYROSCOPE_HEALTH_STATUS, // 六轴陀螺仪检测
		LIGHT_FLOW_HEALTH_STATUS, // light_flow_bottom检测
		BATTERY_HEALTH_STATUS, // 电池状态检测
		BINOCULAR_HEALTH_STATUS, // 双眼状态检测
		TOF_HEALTH_STATUS, // tof状态检测
		SCALED_IMU_PARAM, // 高影IMU数据更新
		SCALED_IMU2_PARAM, // 高影IMU数据更新2
		SCALED_IMU3_PARAM, // 高影IMU数据更新3
		SCALED_ALLOWED_PARAM, // 允许飞行的数据，如果为0是不允许，其他允许
		SCALED_ALTITUDE_PARAM, // 允许飞行的高度数据
		SIX_SIDES_CALIBRA, // 六面校准数据
		MAV_CMD_TOF_CALIING, // TOF is calibrating
		FCP_ORTHOGONAL_CALIBRA,
		ID_HIL_RC_INPUTS,
		FIRMWARE_CLEAN, // 清除升级信息
		ALRETRA_FIRMWARE_STATUS, // 升级状态
		ALRETRA_FIRMWARE_SEND_LOST, // 升级丢包
		CLOSE_APP, // 退出
		CONTROL_SYSTEM_STATE, // 系统模式
		MISSION_ITEM, // 航点界面控制
		/**
		 * This is the last constant, so appending another one needs a comma after it.
		 */
		LOG_ERASE // 清除飞行日志成功
	};

	/**
	 * These are camera and recording actions. Their ordinals are independent of DroneEventsType,
	 * so values must not be compared or converted across the two enums.
	 */
	public static enum CameraVideoType {
		ALRETRA_SELECT_CAMERA_MODE, // 选择拍照
		ALRETRA_SELECT_VIDEO_MODE, // 选择录像
		ALRETRA_START_VIDEO, // 开始录像
		ALRETRA_STOP_VIDEO, // 停止录像
		ALRETRA_START_CAMERA
	};

	/**
	 * 
	 * @Title: BindingType
	 * @ClassName BindingType
	 * @Description: 配对类型
	 */
	public static enum BindingType {
		/**
		 * The three binding operations are pairing one device, cancelling one pairing, and
		 * clearing every pairing.
		 */
		ALRETRA_BINGDING, // 配对
		ALRETRA_CANCEL_BINDING, // 取消配对
		ALRETRA_CLEAN_ALL_BINDING
	// 清空配对
	};

	/**
	 * 
	 * @Title: AirAllModeType
	 * @ClassName AirAllModeType
	 * @Description: 飞机模式切换
	 */
	public static enum AirAllModeType {
		ALRETRA_RETURN_HOME, // 返航模式
		ALRETRA_FOLLOW_MODE, // 跟随模式
		ALRETRA_WAYPOINT_FLY, // 航点飞行
		ALRETRA_SURROUND_FLY, // 环绕飞行
		ALRETRA_FREE_HEAD, // 特技模式
		ALRETRA_UNLOCK, // 解锁
		/**
		 * This is a separate value from ALRETRA_UNLOCK, so a check for ALRETRA_UNLOCK alone does not
		 * include it.
		 */
		ALRETRA_FORCE_UNLOCK, // 强制解锁
		ALRETRA_LOCK // 锁定
	};

	/**
	 * 
	 * @Title: RelayerType
	 * @ClassName: RelayerType
	 * @Description: 中继回调的类型
	 */
	public static enum RelayerType {
		/**
		 * Ordinals here are likewise independent of the other enums, so only append new values at
		 * the end.
		 */
		ALRETRA_REQUEST_WIFI_LIST, // 获取wifi列表
		ALRETRA_SET_WIFI, // 配置wifi
		ALRETRA_REQUEST_RELAYER_VERSION_INFO
	};
}

package com.alretra.saleafterrepairabroad.drone.bean;

import com.alretra.saleafterrepairabroad.drone.utils.Constants;

/**
 * Constants and code tables for the file-transfer link: marker strings, packet framing, ports,
 * local paths and numeric type codes.
 */
public class PicFileParameter {

    /**
     * Literal marker strings. Their exact text is the value, so editing one changes every message
     * built or matched with it.
     */
    public static final String File_EndMark="TRANSCOMPLETE";
    public static final String TRANSSTART="TRANSSTART";

    public static final String STR_FILE_DUR="DUR";//文件时长
    public static final String STR_FILE_SIZE="FSIZE";//文件大小
    public static final String STR_THUMB_READY="THUMBREADY";//缩略图下载已经完成
    public static final String STR_THUMB_ERROR="THUMBERROR";
    public static final String STR_FILE_SCALE="SCALE";//已经下载大小

    public static final String STR_FILE_TIME="TIME";//文件创建时间
    public static final String STR_FILE_NOTEXIST="NOTEXIST";   //文件不存在

    public static final String STR_STREAM_ON="STREAM_ON";
    public static final String STR_STREAM_OFF="STREAM_OFF";

    public static final String STR_FILE_REMOVED="FREMOVED";//文件已经被删除

    /**
     * 0xC3 is 195 and 0xC4 is 196.
     */
    public static final int ID_PIC_LIST_REQUEST=0xC3;
    public static final int ID_VIDEO_LIST_REQUEST=0xC4;

    /**
     * The tail is the head's four characters in reverse order.
     */
    public static final String Pack_head="C0XF";
    public static final String Pack_tail="FX0C";

    public static final String UDP_ACK_HEADER="FF";
    public static final String UDP_ACK_TAIL="EE";

    //本地服务器IP地址
    public static final String Link_IP="192.168.31.251";

    /**
     * Separate ports for acknowledgements (8866) and data (8856).
     */
    public static final int ACK_PORT=8866;
    public static final int DATA_PORT=8856;


    /**
     * Read from Constants when the class loads, so these stay fixed for the life of the process.
     */
    public final static String filePath= Constants.ALBUMTEMP;
    public final static String filePath_big= Constants.ALBUMTEMP_BIG;

    public final static String filePath_video= Constants.ALBUMTEMP_VIDEO;

    /**
     * Codes start at 1, not 0.
     */
    public enum FILETYPE
    {
        FILE_PIC(0x01),//	Picture file, extension：.jpg
        FILE_THUMB(0x02),//	Thumbnail file, extension：.jpg
        FILE_VIDEO(0x03),//Video file, extension: .mp4
        FILE_UNKOWN(0x04);//Unknown file type
        int value;

        FILETYPE(int v)
        {
            this.value=v;
        }
        public int getValue() {
            return value;
        }

        /**
         * The int is compared with the Integer by unboxing it. Passing null throws
         * NullPointerException, and a code not in the table returns null.
         */
        public static  FILETYPE getByValue(Integer value) {
            for (FILETYPE desc : FILETYPE.values()) {
                if (desc.getValue() == value) {
                    return desc;
                }
            }

            return null;
        }
    }

    /*Detail download type */
    public static enum TRANSTYPE {
        /* 0 字符串的 Meta 信息, 例如{“DUR”:”1234567”,”FSIZE”:”1024”,”THUMB”:”{JSON 数据块}”,”THUMBSIZE”:”1023”} */
        TRANS_TYPE_FMETA(0x00),

        /* 1 文件数据包 */
        TRANS_TYPE_FDATA(0x01),

        /* 2 发送端因某种原因传输过程终止。 比如连续 10 次 ack metadata 不回。。。  可以从 Meta 读（pl）错误码 */
        TRANS_TYPE_FRMOV(0x02),

        /* 3 添加到下载列表中。如果下载队列满了（3 个或以上），则服务器不开始传输文件。
        文件在列表中等待， 直到前面的任务中有空余队列双方才正式传输文件信息。 */
        TRANS_TYPE_FADD(0x03),

        /* 4 从下载队列中删除。 此时 Payload 包的前四个字节是文件的 ID */
        TRANS_TYPE_FCANCEL(0x04),

        /* 5  开始或关闭实时视频流。 具体数值见下面的 stream 类型定义 */
        TRANS_TYPE_FSTREAM(0x05),

        /* 6  对于视频文件来说， 发送 PLAY 消息后服务端才真正开始发送视频文件。 此时 Payload 包的前四个字节是文件的 ID  */
        TRANS_TYPE_FPLAY(0x06),

        /*  7 对于视频文件来说， 发送 PAUSE 消息后服务端暂停发送视频文件。 此时 Payload 包的前四个字节是文件的 ID  */
        TRANS_TYPE_FPAUSE(0x07),

        /* 8  对于视频文件来说， 设置当前文件所在的时间点， 后缀为 ms. 例如 00_00s_100ms。 此时 Payload 包的前四个字节是文件的 ID */
        TRANS_TYPE_FSEEK(0x08),

        /* 9   无效消息 */
        TRANS_TYPE_INVALID(0x09);

        /**
         * Each code equals the constant's position, 0 to 9. getByValue still returns null for
         * anything above 9 rather than TRANS_TYPE_INVALID.
         */
        private int value;

        private TRANSTYPE(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }

        public static TRANSTYPE getByValue(Integer value) {
            for (TRANSTYPE desc : TRANSTYPE.values()) {
                if (desc.getValue() == value) {
                    return desc;
                }
            }

            return null;
        }
    }
    /**
     * Numbering differs from TRANSTYPE: FMETA is 0 there but 1 here, and FDATA is 1 there but 2
     * here. A code from one table cannot be looked up in the other.
     */
    public static enum DATATYPE {
        /* 0 MAV 消息 */
        DATA_TYPE_MAV(0x00),

        /* 1 字符串的 Meta 信息, 例如{“DUR”:”1234567”,”FSIZE”:”1024”,”THUMB”:”{JSON 数据块}”,”THUMBSIZE”:”1023”} */
        DATA_TYPE_FMETA(0x01),

        /* 2 Comparing with FDATA at service mode, it has file index, compress type, fragment type, and data */
        DATA_TYPE_FDATA(0x02),

        /* 3 Real-time video stream */
        DATA_TYPE_FSTREAM(0x03),

        /* 4 Unknown data type */
        DATA_TYPE_INVALID(0x04);

        private int value;

        private DATATYPE(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }

        public static DATATYPE getByValue(Integer value) {
            for (DATATYPE desc : DATATYPE.values()) {
                if (desc.getValue() == value) {
                    return desc;
                }
            }

            return null;
        }

    }
    /**
     * 0 means off and 1 means on. STREAM_INVALID is 2, yet getByValue returns null for 3 or more.
     */
    public static enum STREAM_ON_OFF {
        STREAM_OFF(0x00),
        STREAM_ON(0x01),
        STREAM_INVALID(0x02);

        private int value;

        private STREAM_ON_OFF(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }

        public static STREAM_ON_OFF getByValue(Integer value) {
            for (STREAM_ON_OFF desc : STREAM_ON_OFF.values()) {
                if (desc.getValue() == value) {
                    return desc;
                }
            }

            return null;
        }
    }

}

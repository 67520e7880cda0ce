/*
 * Reassembles framed picture packets from a byte stream in which a frame may be split across calls
 * or several frames may arrive in one call. uncodedata appends each chunk to retBuf and scans in
 * 4-byte steps for the Pack_head marker. It then reads a 4-byte timestamp, a 2-byte payload length
 * and a 2-byte checksum, and waits until the head, these fields, the payload and a 4-byte
 * Pack_tail are all buffered. A complete frame goes to sendReallyData, which verifies the checksum
 * and hands the payload, minus its first type byte, to the DecodeCallBackListener. Bytes left
 * after a frame are copied to retBufTemp and decoded recursively; setListener must be called
 * before frames arrive.
 */
package com.alretra.saleafterrepairabroad.drone.utils;

import com.briverel.hubsanlib.commonutils.LogX;
import com.alretra.saleafterrepairabroad.drone.bean.PicFileParameter;

import java.util.Arrays;

/**
 * @describe 图片解析
 */

public class PicDecodeDatas {

	/**
	 * Accumulates bytes until a whole frame is present; getDataLength counts the valid bytes in
	 * it.
	 */
	private byte[] retBuf = new byte[1024 * 1000]; // 接受存储buf
	/**
	 * Holds bytes left over after a complete frame so they can be fed back into uncodedata as a
	 * new chunk.
	 */
	private byte[] retBufTemp = new byte[1024 * 1000]; // 接受存储buf

	private int index = 0; // 包头起始位置

	private int startPosition = 0; // 首尾字符组成为一包数据
	/**
	 * False while a found header waits for the rest of its frame, so later calls skip the search
	 * and reuse startPosition, lengthOne and checkSum.
	 */
	private boolean needSearchHead = true; // 当前包头是否需要查找

	private int getDataLength = 0; // 收到的图片数据长度

	private boolean getHead = false;
	private byte[] fixStartb;
	private byte[] fixEnd;

	// 时间戳 4 字节
	private byte[] timeStampB;

	// 包长度 2 字节
	private byte[] payloadLengthB;
	// 校验和 2 字节
	private byte[] checkSumB;

	private int lengthOne; // 单帧包长度
	int checkSum; // 校验和

	private int moreLength = 0;


	DecodeCallBackListener listener;

	public void setListener(DecodeCallBackListener listener) {
		this.listener = listener;
	}

	private long payloadLength;

	/**
	 * 处理收到的数据--传递过来的数据包可能存在连包
	 */
	public void uncodedata(byte[] in, int offset, int len, int type) {
		if (type == 2){
			LogX.e("pic=====> 继续解");
		}
		if (retBuf == null) { // 初始态
			return;
		}
		try {
			// 先将收包放到数组末尾
			System.arraycopy(in, offset, retBuf, getDataLength, len);
			// index restarts at 0 and advances by 4, so a head is recognised only at an offset
			// that is a multiple of 4 from the buffer start.
			if (needSearchHead) { // 需要查找新包头
				index = 0;
				// 循环查找新包头
				while (index < retBuf.length - 4) {
					// 确保4字节为一字段
					fixStartb = Arrays.copyOfRange(retBuf, index, index + 4);
					if (PicFileParameter.Pack_head.equals(new String(fixStartb))) { // 找到新包头

						startPosition = index; // 起始字段位置
						getHead = true;
						break;
					} else {
						index += 4; // 增加包头查找位置
					}
				}
				// With no head found, all buffered bytes are dropped.
				if (!getHead) { // 没有新包头跳过该包 直接下次循环

					LogX.e("pic=====> 异常数据===没找到开始符合");

					getDataLength = 0;
					return;
				}
				getHead = false; // 去包头

				//提取头本身剩余的数据数据
				timeStampB = Arrays.copyOfRange(retBuf, startPosition + 4,
						startPosition + 4 + 4);
				payloadLengthB = Arrays.copyOfRange(retBuf, startPosition + 4
						+ 4, startPosition + 4 + 4 + 2);
				checkSumB = Arrays.copyOfRange(retBuf, startPosition + 4 + 4
						+ 2, startPosition + 4 + 4 + 2 + 2);

				// The timestamp's integer value is discarded; only the raw timeStampB bytes reach
				// the listener.
				FileUtils.byteArrayToInt(timeStampB);
				lengthOne = FileUtils.byteArrayToInt(payloadLengthB);
				checkSum = FileUtils.byteArrayToInt((checkSumB));
			}


			// A frame ends at startPosition + lengthOne + 16; for example, a head at 0 with
			// lengthOne 100 needs 116 bytes, so with 60 bytes buffered only getDataLength grows.
			if (getDataLength + len < startPosition + lengthOne + 4 + 4 + 2 + 2
					+ 4) { // 一帧数据没有接收完
				// 一帧数据没接受完，只接受数据到限定位置（结束的时候可能会和下一帧数据粘在一起）
				needSearchHead = false;

				getDataLength += len;
			} else { // 收到一帧数据

				// 判断数据包的后四位字节是否是结束标志
				fixEnd = Arrays.copyOfRange(retBuf, startPosition + lengthOne
						+ 4 + 4 + 2 + 2, startPosition + lengthOne + 4 + 4 + 2
						+ 2 + 4);
				if (PicFileParameter.Pack_tail.equals(new String(fixEnd))) { // 数据包尾部标记已找到

					needSearchHead = true; // 一帧结束 开始查找新帧
					// A zero-length payload passes the tail check but delivers nothing.
					if (lengthOne > 0) { // 接收到数据提取
						// 下面的是数据部分
						sendReallyData(Arrays.copyOfRange(retBuf,
								startPosition + 4 + 4 + 2 + 2, startPosition + 4
										+ 4 + 2 + 2 + lengthOne), timeStampB,
								checkSum, lengthOne);
						if (type == 2){
							LogX.e("pic=====> 继续解 得到一包数据");
						}
					}
					// Example: 150 bytes buffered against a 116-byte frame give moreLength 34,
					// copied from offset 116 and decoded as a new chunk with type 2.
					if (getDataLength + len > startPosition + lengthOne + 4
							+ 4 + 2 + 2 + 4) { // 表明有部分剩余数据继续填充字数组
						moreLength = getDataLength + len
								- (startPosition + lengthOne + 4 + 4 + 2 + 2 + 4);

						System.arraycopy(retBuf, startPosition + lengthOne + 4
								+ 4 + 2 + 2 + 4, retBufTemp, 0, moreLength);

						LogX.e("pic=====> ===剩余数/据继续填充：moreLength:"+moreLength);
						// Reset before recursing so the leftover bytes are written to the start of
						// retBuf.
						getDataLength = 0;
						uncodedata(retBufTemp, 0, moreLength, 2);
					} else {
						getDataLength = 0;
					}
				} else { // 异常包 尾部不存在
					// A wrong tail discards the whole buffer, including any bytes of a following
					// frame.
					needSearchHead = true; // 再次寻找包头
					getDataLength = 0;
					LogX.e(fixEnd + "pic=====> 异常数据 尾部不对 重新找头" + new String(retBuf));
				}
			}
		} catch (Exception e) {
			// A copy beyond retBuf's 1,024,000 bytes or a missing listener ends up here and resets
			// parsing.
			needSearchHead = true; // 再次寻找包头
			getDataLength = 0;
			LogX.e("pic=====> 解析异常");
			e.printStackTrace();
		}
	}


	/**
	 * describe 得到对象
	 */
	private void sendReallyData(byte[] sendBuf, byte[] time, int checkSum,
			long packageLen) {

		// 首字节为包类型
		int dataType = FileUtils
				.byteArrayToInt(Arrays.copyOfRange(sendBuf, 0, 1));

		// The checksum covers the whole payload including the type byte; on a mismatch the frame
		// is dropped without notice.
		int sum = checkSum(sendBuf, sendBuf.length);
		// 计算出的校验和与分析出的校验和 一致
		if (sum == checkSum) {

			// 剩余的 是 bitMap的数据
			listener.dataCallBack(Arrays.copyOfRange(sendBuf, 1,
					sendBuf.length), time, dataType);
		}

	}


	/**
	 * Ones'-complement sum: bytes are paired into 16-bit words with b[i] low and b[i+1] high, an
	 * odd last byte is added as a low byte, carries are folded twice, and the result is inverted
	 * and cut to 16 bits. For example, {0x01, 0x02} gives the word 0x0201 and the result 0xFDFE.
	 */
	public static char checkSum(byte[] b,int length) {
		long sum=0;

		int i=0;
		while(i<length-1)
		{
			sum+=((b[i+1]<<8)&0xff00^(b[i]&0x00ff));
			i=i+2;
		}
		if(length%2 == 1){

			sum+=(b[length-1]&0x00ff);
		}
		sum = (sum >> 16) + (sum & 0xffff);
		sum+=(sum>> 16);
		sum = ~sum;
		return (char) sum;
	}

	public interface DecodeCallBackListener{
		void dataCallBack(byte[] bitmap, byte[] timeArr, int type);
	}

	/**
	 * Nulling retBuf makes every later uncodedata call return at once; nothing here assigns it
	 * again, so decoding again needs a new instance.
	 */
	public void onClose() {
		try {
			retBuf = null;
			timeStampB = null;
			checkSumB = null;
			fixStartb = null;
			fixEnd = null;
			payloadLengthB = null;
			getDataLength = 0;
		} catch (Exception e) {
			e.printStackTrace();
		}

	}
}

[
  {"text": "北京市", "value": "110000", "children": [{"text": "北京市", "value": "110100", "children": [{"text": "东城区", "value": "110101"}, {"text": "朝阳区", "value": "110105"}, {"text": "海淀区", "value": "110108"}]}]},
  {"text": "上海市", "value": "310000", "children": [{"text": "上海市", "value": "310100", "children": [{"text": "黄浦区", "value": "310101"}, {"text": "浦东新区", "value": "310115"}]}]},
  {"text": "广东省", "value": "440000", "children": [{"text": "广州市", "value": "440100", "children": [{"text": "越秀区", "value": "440104"}, {"text": "天河区", "value": "440106"}]}, {"text": "深圳市", "value": "440300", "children": [{"text": "福田区", "value": "440304"}, {"text": "南山区", "value": "440305"}]}]},
  {"text": "浙江省", "value": "330000", "children": [{"text": "杭州市", "value": "330100", "children": [{"text": "西湖区", "value": "330106"}, {"text": "余杭区", "value": "330110"}]}]}
]
